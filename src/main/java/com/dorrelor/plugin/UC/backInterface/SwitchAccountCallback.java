/*
 * Turns the result code of an account switch reported by the UC SDK into a call on the
 * UnionCallBack given to the constructor, and every call is tagged with the switch-account
 * callback type. callback casts the response to String and passes it to handleSwitchResult. That
 * method picks a status code and message from the numeric result alone and never reads the
 * response text.
 */
package com.dorrelor.plugin.UC.backInterface;

import cn.uc.gamesdk.UCCallbackListener;

import com.union.sdk.UnionCallBack;
import com.union.sdk.DorreLor;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.union.sdk.config.DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG;

public class SwitchAccountCallback implements UCCallbackListener {

	/**切换账号回调*/
	@Override
	public void callback(int code, Object response) {
		// A response that is not a String throws ClassCastException here, while a null response
		// passes through unchanged.
		handleSwitchResult(code, (String) response);
	}
	
	/**
	 * Only the constructor sets this field; if it is null, every branch of handleSwitchResult
	 * throws NullPointerException.
	 */
	UnionCallBack unionCallBack;
	
	/**接受外部传递回来的UnionCallBack的构造函数*/
	public SwitchAccountCallback(UnionCallBack unionCallBack) {
		this.unionCallBack = unionCallBack;
	}
	
	/**处理切换账号登陆的回调，添加相应的逻辑*/
	public void handleSwitchResult(int code,String response) {
		// Only code 0 counts as success and changes the login state; -2, -10 and -11 map to the
		// fail, not-initialised and not-logged-in messages.
		switch (code) {
		case 0:
			// Code 0 marks the user logged out only after notifying, so the listener still finds
			// the user logged in and logs the new account in.
			unionCallBack.callBack(CALL_BACK_TYPE.SWITCH_ACCOUNT, SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode(), SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getMessage(), null);
			DorreLor.setLogin(false);
			break;
			
		case -2://SDK未知异常
			unionCallBack.callBack(CALL_BACK_TYPE.SWITCH_ACCOUNT, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
			break;
		case  -10://SDK未初始化
			unionCallBack.callBack(CALL_BACK_TYPE.SWITCH_ACCOUNT, COMMON_CODE_MSG.NO_INIT.getCode(), COMMON_CODE_MSG.NO_INIT.getMessage(), null);
			break;
		case -11://未登录
			unionCallBack.callBack(CALL_BACK_TYPE.SWITCH_ACCOUNT, COMMON_CODE_MSG.NO_LOGIN.getCode(), COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
			break;
		// Any other code, for example 5, is reported as a parameter error.
		default:
			unionCallBack.callBack(CALL_BACK_TYPE.SWITCH_ACCOUNT, COMMON_CODE_MSG.PARAMS_ERROR.getCode(), COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
			break;
		}	
	}
}
