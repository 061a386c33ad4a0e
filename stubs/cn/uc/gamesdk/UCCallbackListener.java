/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): the listener that
 * every SDK call answers.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener {

	public void callback(int code, Object data);
}
