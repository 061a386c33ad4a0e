/*
 * Entry point for the UC channel: each method forwards one union-SDK operation (init, login, pay,
 * exit, role report, float button) to the UCGameSDK singleton. Results come back asynchronously
 * through UCAccountCallbackListener, tagged with an operation type, or through
 * UCPayCallbackListener, and both turn SDK status codes into UnionCallBack calls. initSdk is meant
 * to run first: it sets orientation and login UI, registers the init listener and installs the
 * default logout listener that later logout calls replace; the login listener maps code -10 to
 * NO_INIT.
 */
package com.dorrelor.plugin.UC;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.PaymentInfo;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.backInterface.SwitchAccountCallback;
import com.dorrelor.plugin.UC.backInterface.UCAccountCallbackListener;
import com.dorrelor.plugin.UC.backInterface.UCCallbackTypes;
import com.dorrelor.plugin.UC.backInterface.UCPayCallbackListener;
import com.dorrelor.plugin.UC.info.UcPayInfo;
import com.dorrelor.plugin.UC.info.UcPlatformInfo;

import org.json.JSONObject;

public class UCPlatformPlugin {

	/**
	 * Replaced on every pay call, so only the latest payment's listener is held here.
	 */
	UCPayCallbackListener payCallbackListener;

	public UCPlatformPlugin() {
	}

	public void initSdk(Activity activity, UcPlatformInfo platformInfo,
			UnionCallBack callback, ChannelPlatformInfo platformPluginInfo) {
		try {
			UCAccountCallbackListener mAccountCallbackListener = new UCAccountCallbackListener(
					UCCallbackTypes.UCCallbackType.INIT, callback,
					platformPluginInfo);
			// A separate SHOW_FLOAT_BUTTON listener is used for the float button, so button events
			// never reach the INIT branch and report init a second time.
			UCAccountCallbackListener floatButtonCallbackListener = new UCAccountCallbackListener(
					UCCallbackTypes.UCCallbackType.SHOW_FLOAT_BUTTON,
					callback, platformPluginInfo);

			// Orientation and login UI are set before initSDK, so they are already in place when
			// init runs.
			UCGameSDK.defaultSDK().setOrientation(platformInfo.getOrientation());
			UCGameSDK.defaultSDK().setLoginUISwitch(
					platformInfo.getLoginFaceType());
			// Returning from this call is not the init result: that arrives later through
			// mAccountCallbackListener, which sets the union init flag on code 0.
			UCGameSDK.defaultSDK().initSDK(activity, platformInfo.getLogLevel(),
					platformInfo.isDebugMode(), platformInfo.getGameParamInfo(),
					mAccountCallbackListener);
			// Any logout notice after init goes to SwitchAccountCallback until
			// UCAccountManager.logout replaces it with a LOGOUT listener.
			UCGameSDK
					.defaultSDK()
					.setLogoutNotifyListener(new SwitchAccountCallback(callback));
			try {
				UCGameSDK.defaultSDK().createFloatButton(activity, floatButtonCallbackListener);
			} catch (UCFloatButtonCreateException e) {
				// init has already succeeded; the SDK works without its float button
				LogUtil.logError("UCPlatformPlugin - Init, e: " + e.toString());
			}
			
		} catch (UCCallbackListenerNullException e) {
			LogUtil.logError("UCPlatformPlugin - Init, e: " + e.toString());
			callback.callBack(CALL_BACK_TYPE.INIT,
					COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		} catch (Exception e) {
			// Any other failure during setup, including one thrown by the platform info getters,
			// is reported the same way as a null listener, as an INIT parameter error.
			LogUtil.logError("UCPlatformPlugin - Init, e: " + e.toString());
			callback.callBack(CALL_BACK_TYPE.INIT,
					COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		}
	}

	public void login(final Activity activity,final ChannelUserInfo userInfo,final PLPlatformInfo platformInfo,
			UnionCallBack unionCallBack, ChannelPlatformInfo platformPluginInfo) {

		// The listener is final and fully set up before posting because the Runnable captures it;
		// the LOGIN branch needs activity, user and platform info for the background login report.
		final UCAccountCallbackListener mAccountCallbackListener = new UCAccountCallbackListener(
				UCCallbackTypes.UCCallbackType.LOGIN,
				unionCallBack, platformPluginInfo);
		
		mAccountCallbackListener.setActivity(activity);
		mAccountCallbackListener.setChannelUserInfo(userInfo);
		mAccountCallbackListener.setPlatformInfo(platformInfo);
		
		// Posting to the main looper lets login be called from any thread; the SDK login then runs
		// on the UI thread, and this method returns before it starts.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().login(activity, mAccountCallbackListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void pay(Activity activity, String orderId, UcPayInfo ucPayInfo,
			UcPlatformInfo platformInfo, UnionCallBack callback) {
		// The same ucPayInfo goes to the listener, so the success callback can echo the
		// transaction number used in this order.
		PaymentInfo pInfo = UCHelper.buildPaymentInfo(ucPayInfo);
		payCallbackListener = new UCPayCallbackListener(callback, ucPayInfo);
		try {
			UCGameSDK.defaultSDK().pay(activity, pInfo, payCallbackListener);
		} catch (UCCallbackListenerNullException e) {
			callback.callBack(CALL_BACK_TYPE.INIT,
					COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		}
	}

	public void exit(Activity activity, ChannelUserInfo userInfo,
			PLPlatformInfo platformInfo, UnionCallBack callback,
			ChannelPlatformInfo platformPluginInfo) {
		
		// The DESTORY listener maps the SDK exit codes to EXIT callbacks: -702 success, -703
		// cancel, anything else failure.
		UCAccountCallbackListener mAccountCallbackListener = new UCAccountCallbackListener(
				UCCallbackTypes.UCCallbackType.DESTORY, callback,
				platformPluginInfo);
		mAccountCallbackListener.setActivity(activity);
		mAccountCallbackListener.setChannelUserInfo(userInfo);
		mAccountCallbackListener.setPlatformInfo(platformInfo);
		UCGameSDK.defaultSDK().exitSDK(activity, mAccountCallbackListener);
	}

	public void submitRoleInfo(GameRoleInfo gameRoleInfo,
			UnionCallBack unionCallBack) {
		JSONObject json = new JSONObject();
		// If filling fails partway, the partial object is still submitted under "loginGameRole".
		json = UCHelper.fillRoleData(gameRoleInfo, json, unionCallBack);
		UCGameSDK.defaultSDK().submitExtendData("loginGameRole", json);
	}

	public void showFloatButton(final Activity activity, String site, UnionCallBack callback,
			ChannelPlatformInfo channelPlatformInfo) {
		// Also posted to the main thread. The button is created with a null listener and then
		// shown; either exception is only logged, so the caller gets no result from this call.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				try {
					UCGameSDK.defaultSDK().createFloatButton(activity, null);
					UCGameSDK.defaultSDK().showFloatButton(activity, 100.0, 100.0,	true);
				} catch (UCCallbackListenerNullException e) {
					LogUtil.logError("UCPlatformPlugin - showFloatButton, e: " + e.toString());
				} catch (UCFloatButtonCreateException e) {
					LogUtil.logError("UCPlatformPlugin - showFloatButton, e: " + e.toString());
				}
			}
		});
	}

	public void hideFloatButton(Activity activity) {
		// Unlike showFloatButton, this runs on the calling thread and is not posted to the main
		// looper.
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
	}
}
