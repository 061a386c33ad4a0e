/*
 * Wraps account-level calls to the UC game SDK singleton: logout, account switch and U-point
 * charge. Logout and charge each build a fresh UCAccountCallbackListener tagged with the
 * operation, so the SDK's later result reaches the matching branch of its handleResult.
 * switchAccount sets no listener of its own, so its outcome goes to whichever logout listener is
 * already registered.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.UC.backInterface.UCAccountCallbackListener;
import com.dorrelor.plugin.UC.backInterface.UCCallbackTypes;
import com.dorrelor.plugin.UC.info.UcPlatformInfo;

public class UCAccountManager {

	public UCAccountManager() {

	}

	public void logout(Activity activity, ChannelUserInfo userInfo,
			PLPlatformInfo platformInfo, UnionCallBack callback,
			ChannelPlatformInfo platformPluginInfo) {
		try {
			// The listener carries the activity, user and platform info because its LOGOUT branch
			// reports the exit on a background thread using all three; without these setters that
			// report would receive null fields.
			UCAccountCallbackListener mAccountCallbackListener = new UCAccountCallbackListener(
					UCCallbackTypes.UCCallbackType.LOGOUT, callback,
					platformPluginInfo);
			mAccountCallbackListener.setActivity(activity);
			mAccountCallbackListener.setChannelUserInfo(userInfo);
			mAccountCallbackListener.setPlatformInfo(platformInfo);
			// The listener is registered before logout() so that the result of this logout lands
			// in the LOGOUT branch instead of the SwitchAccountCallback installed during init.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(mAccountCallbackListener);
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
		}
	}

	public void switchAccount(Activity activity, ChannelUserInfo userInfo,
			PLPlatformInfo platformInfo, UnionCallBack callback) {
		
		try {
			// The outcome goes to the logout listener already registered, either the
			// SwitchAccountCallback from init or a LOGOUT listener left by an earlier logout; only
			// the SDK's null-listener exception is reported directly, as a SWITCH_ACCOUNT
			// parameter error.
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			callback.callBack(CALL_BACK_TYPE.SWITCH_ACCOUNT, COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		}
	}

	public void charge(Activity activity, ChannelPayInfo payInfo,
			UcPlatformInfo platformInfo, UnionCallBack callback,
			ChannelPlatformInfo platformPluginInfo) {
		// Unlike logout, activity, user and platform info are not set here, since the CHARGE
		// branch of handleResult reads none of them.
		UCAccountCallbackListener mAccountCallbackListener = new UCAccountCallbackListener(
				UCCallbackTypes.UCCallbackType.CHARGE, callback,
				platformPluginInfo);
		try {
			UCGameSDK.defaultSDK().uPointCharge(activity,
					platformInfo.getServerId(), mAccountCallbackListener);
		} catch (UCCallbackListenerNullException e) {
		}
	}
}
