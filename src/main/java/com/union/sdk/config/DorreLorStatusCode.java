/*
 * Each enum pairs a code with a message, and callers pass getCode() as the code argument of
 * UnionCallBack.callBack. The groups use separate ranges (0 to 5, 10 to 11, 20 to 22), which keeps
 * them distinct.
 */
package com.union.sdk.config;

/**
 * Status codes of the callbacks; every code is distinct across the groups, since callers compare
 * codes of different groups.
 */
public class DorreLorStatusCode {

	/**
	 * General outcomes, 0 to 5.
	 */
	public enum COMMON_CODE_MSG {
		SUCCESS(0, "success"),
		FAIL(1, "fail"),
		CANCEL(2, "cancel"),
		PARAMS_ERROR(3, "params error"),
		NO_INIT(4, "not initialised"),
		NO_LOGIN(5, "not logged in");

		private int code;
		private String message;

		private COMMON_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}

	/**
	 * Switch results: 10 means the game must log in again, and 11 means the new account is already
	 * logged in.
	 */
	public enum SWITCH_ACCOUNT_CODE_MSG {
		SUCCESS_TO_LOGIN(10, "logged out, log in again"),
		SUCCESS_AND_LOGIN(11, "switched and logged in");

		private int code;
		private String message;

		private SWITCH_ACCOUNT_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}

	/**
	 * AccountTest shows UNDERAGE reaching Lua as antiAddiction:Underage and NO_DATA as
	 * antiAddiction:RealNameRegister.
	 */
	public enum ANTI_ADDICTION_CODE_MSG {
		NO_DATA(20, "no real-name data"),
		UNDERAGE(21, "underage"),
		ADULT(22, "adult");

		private int code;
		private String message;

		private ANTI_ADDICTION_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}
}
