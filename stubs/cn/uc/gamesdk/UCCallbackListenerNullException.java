/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): thrown when a call that
 * must answer a listener is given none.
 */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {

	public UCCallbackListenerNullException(String message) {
		super(message);
	}
}
