/*
 * CALL_BACK_TYPE names what a callback answers; EXIT_TYPE picks the exit path.
 */
package com.union.sdk.config;

public class DorreLorConstant {

	public enum CALL_BACK_TYPE {
		INIT, LOGIN, SWITCH_ACCOUNT, PAYMENT, ANTI_ADDICTION, EXIT
	}

	public enum EXIT_TYPE {
		EXIT, LOGOUT
	}
}
