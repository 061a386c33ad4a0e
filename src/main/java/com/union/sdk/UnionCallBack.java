package com.union.sdk;

import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;

/**
 * What the game hears back from the union SDK: the type of the call, its status code and message,
 * and its data as a JSON string, or null.
 */
public interface UnionCallBack {

	/**
	 * Called once per event with its CALL_BACK_TYPE; data may be null.
	 */
	public void callBack(CALL_BACK_TYPE callBackType, int code, String message, String data);
}
