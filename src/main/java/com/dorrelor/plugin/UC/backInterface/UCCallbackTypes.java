package com.dorrelor.plugin.UC.backInterface;

/**
 * A holder for UCCallbackType alone; it has no members of its own.
 */
public class UCCallbackTypes {

	/**
	 * The UC SDK event that a UCAccountCallbackListener handles.
	 */
	public enum UCCallbackType {
		INIT, LOGIN, LOGOUT, SHOW_FLOAT_BUTTON, DESTORY, CHARGE
	}
}
