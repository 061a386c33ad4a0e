/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): thrown when the float
 * button cannot be made.
 */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {

	public UCFloatButtonCreateException(String message) {
		super(message);
	}
}
