/*
 * Channel adapter for the UC game SDK, driven by the DorreLor framework through the
 * DorreLorInterface hooks. The static block registers channel id 1008 and the supported features
 * when the class loads. doInit creates the wrappers and the shared info objects, fetches the init
 * config in an AsyncTask, and starts the UC SDK only when SdkHelper accepts the reply. Login,
 * switch account, payment and exit first check the framework's init or login flag and answer
 * NO_INIT or NO_LOGIN through unionCallBack when it is not set. Payment fetches an order id in the
 * background and then hands a filled UcPayInfo to the UC wrapper.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.union.sdk.DorreLor;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.plugin.PluginHelper;
import com.union.sdk.unionInterface.DorreLorInterface;
import com.union.sdk.utils.LogUtil;
import com.union.sdk.utils.Util;
import com.dorrelor.plugin.UC.UCAccountManager;
import com.dorrelor.plugin.UC.UCPlatformPlugin;
import com.dorrelor.plugin.UC.info.PayInfoFiller;
import com.dorrelor.plugin.UC.info.UcPayInfo;
import com.dorrelor.plugin.UC.info.UcPlatformInfo;

public class UnionFunction extends DorreLorInterface {

	static {
		// Runs once at class load, so the framework has the channel id and the feature flags
		// before doInit; doInit sets the same id on plPlatformInfo.
		DorreLor.setCurrentChannelId(1008);
		setChannelFlags();
	}
	/**
	 * These fields stay null until doInit runs, and the other hooks use them without null checks,
	 * so they depend on doInit having run first.
	 */
	UCPlatformPlugin ucSdkWrapper;
	UCAccountManager ucAccountManager;
	PLPlatformInfo plPlatformInfo;
	UcPlatformInfo ucPlatformInfo;
	ChannelUserInfo channelUserInfo;
	ChannelPlatformInfo channelPlatformInfo;
	UcPayInfo ucOrderInfo;

	@Override
	public void doInit(final Activity activity) {

		ucSdkWrapper = new UCPlatformPlugin();
		ucAccountManager = new UCAccountManager();

		plPlatformInfo = new PLPlatformInfo();
		//uc的从服务器上获取的基本参数
		ucPlatformInfo = new UcPlatformInfo();
		channelUserInfo = new ChannelUserInfo();
		channelPlatformInfo = new ChannelPlatformInfo();

		// App id and key are read from the activity through Util and sent with the init report.
		plPlatformInfo.setAppId(Util.getAppid(activity));
		plPlatformInfo.setAppKey(Util.getAppkey(activity));
		plPlatformInfo.setChannelId(1008);
		// The channel version set here is sent with the init report and the later reports that
		// receive channelPlatformInfo.
		channelPlatformInfo.setVersion("3.4.15.3");
		try {
			// 获取PlatForm的初始化信息
			AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... arg0) {
					// Runs the init report off the main thread; its reply string is passed to
					// onPostExecute, which runs on the main thread.
					return PluginHelper.reportInitInfo(plPlatformInfo,
							channelPlatformInfo, activity);
				}
				@Override
				protected void onPostExecute(String result) {
					// handleInitResponse fills ucPlatformInfo and returns true only for a code "0"
					// reply, so initSdk gets the server parameters; on false initSdk is not
					// called.
					if (SdkHelper.handleInitResponse(result, ucPlatformInfo,
							unionCallBack, channelPlatformInfo, plPlatformInfo))
						ucSdkWrapper.initSdk(activity, ucPlatformInfo,
								unionCallBack, channelPlatformInfo);
				}
			};
			asy.execute();
		} catch (Exception e) {
			// Only failures while building or starting the task land here; a bad reply is handled
			// inside handleInitResponse.
			LogUtil.logError("UnionFunction - doInit , e: " + e.toString());
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT,
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
			return;
		}
	}

	@Override
	public void doLogin(final Activity activity) {
		// Checks the framework's init flag, not the fields, before using ucSdkWrapper; a login
		// before init gets NO_INIT.
		if (!DorreLor.isInit()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN,
					DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
			return;
		}
		ucSdkWrapper.login(activity, channelUserInfo, plPlatformInfo,
				unionCallBack, channelPlatformInfo);
	}

	@Override
	public void doSwitchAccount(final Activity activity) {
		if (!DorreLor.isLogin()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT,
					DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
			return;
		}
		// Switching accounts goes through UCAccountManager instead of the UC wrapper and uses the
		// same shared channelUserInfo.
		ucAccountManager.switchAccount(activity, channelUserInfo,
				plPlatformInfo, unionCallBack);
	}

	@Override
	public void doPayment(final Activity activity,
			final ChannelPayInfo channelPayInfo) {
		if (!DorreLor.isLogin()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT,
					DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
			return;
		}
		// The role comes from the caller's pay info. The user id and token come from the logged-in
		// channelUserInfo, which is not copied, so the role from this payment stays on the stored
		// login info.
		channelUserInfo.setGameRoleInfo(channelPayInfo.getChannelUserInfo().getGameRoleInfo());

		// The caller's pay info now points at the shared login info, so requestOrderId and
		// fillPayInfo see the logged-in uid and token together with this role.
		channelPayInfo.setChannelUserInfo(channelUserInfo);

		// 根据服务器信息获取Platform的下单信息
		AsyncTask<String, String, String> asyn = new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				return SdkHelper.requestOrderId(activity, channelPayInfo,
						plPlatformInfo, unionCallBack, channelPlatformInfo);
			}
			@Override
			protected void onPostExecute(String orderid) {
				// A null or empty id means the order step failed; requestOrderId may already have
				// sent its own PAYMENT error.
				if (!TextUtils.isEmpty(orderid)) {
					PayInfoFiller.fillPayInfo(channelPayInfo, ucPlatformInfo,
							orderid, ucOrderInfo);
					ucSdkWrapper.pay(activity, orderid, ucOrderInfo,
							ucPlatformInfo, unionCallBack);
				} else {
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT,
							DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
							DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
				}
			}
		};
		// Role id, name and level must all be non-empty before an order is requested; otherwise
		// the error goes out with an empty string as its data instead of null.
		if (SdkHelper.isRoleInfoComplete(channelPayInfo)) {
			// A fresh UcPayInfo is made for each payment before the task starts. fillPayInfo
			// writes into it in onPostExecute, and pay then reads it.
			ucOrderInfo = new UcPayInfo();
			asyn.execute();
		} else {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT,
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), "");
		}
	}

	@Override
	public void doExit(final Activity activity) {
		if (!DorreLor.isInit()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT,
					DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
			return;
		}
		// 切换到主线程中执行退出
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {

				ucSdkWrapper.exit(activity, channelUserInfo, plPlatformInfo,
						unionCallBack, channelPlatformInfo);
			}
		});
	}

	@Override
	public void doResume(final Activity activity) {
		// The float button is shown only to a logged-in user, while doPause hides it whenever init
		// has happened.
		if (DorreLor.isLogin()) {
			// 显示悬浮按钮
			ucSdkWrapper.showFloatButton(activity, "left",
					unionCallBack, channelPlatformInfo);
		}

	}

	@Override
	public void doPause(final Activity activity) {
		if (DorreLor.isInit()) {
			// 隐藏悬浮按钮
			ucSdkWrapper.hideFloatButton(activity);
		}
	}

	@Override
	public void doReportRoleInfo(final Activity activity,
			GameRoleInfo gameRoleInfo) {
		if (DorreLor.isLogin()) {
			// Without a login the role info is dropped and no callback is sent.
			ucSdkWrapper.submitRoleInfo(gameRoleInfo, unionCallBack);
		}
	}

	@Override
	public void doShowAppBBS(final Activity activity) {
		// 获取 UCGameSDK 单例
		// 调用 showFloatButton 以显示悬浮按钮
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					// Calls the UC SDK singleton directly, bypassing ucSdkWrapper and any init or
					// login check; a UCCallbackListenerNullException is only logged.
					UCGameSDK.defaultSDK().showFloatButton(activity, 100, 100,
							true);
				} catch (UCCallbackListenerNullException e) {
					LogUtil.logError("e:" + e.toString());
				}
			}
		});
	}

	@Override
	public void doDestory(final Activity activity) {
		// Sends the exit report in the background with EXIT_TYPE.EXIT; the reply is ignored, and
		// only a log line marks that the task finished.
		AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... arg0) {
				return PluginHelper.reportExitInfo(plPlatformInfo,
						channelPlatformInfo, channelUserInfo, activity,
						DorreLorConstant.EXIT_TYPE.EXIT);
			}

			@Override
			protected void onPostExecute(String result) {
				LogUtil.logError("UnionFunction - doDestory");
			}
		};
		asy.execute();
	}

	/**
	 * Marks login, payment, role reporting, exit and account switching as supported by this
	 * channel; it is called only from the static block.
	 */
	private static void setChannelFlags() {
		DorreLor.setHasLogin(true);
		DorreLor.setHasPayment(true);
		DorreLor.setHasReportRoleInfo(true);
		DorreLor.setHasExit(true);
		DorreLor.setHasSwitchAccount(true);
	}
}
