/*
 * One listener class serves several UC SDK operations; the UCCallbackType passed at construction
 * picks the branch of handleResult that reads the SDK's status code. Each branch turns codes into
 * UnionCallBack calls with a union callback type and common code. For LOGIN the success path goes
 * further: it stores the session id as the user token, reports the login on a background task,
 * then creates the float button and returns user data. Activity, user and platform info arrive
 * through setters after construction and are read only by the LOGIN and LOGOUT branches.
 */
package com.dorrelor.plugin.UC.backInterface;

import android.app.Activity;
import android.os.AsyncTask;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.union.sdk.UnionCallBack;
import com.union.sdk.DorreLor;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.config.DorreLorConstant.EXIT_TYPE;
import com.union.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.union.sdk.info.BackCPUserInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.plugin.PluginHelper;
import com.union.sdk.utils.LogUtil;
import com.union.sdk.utils.StringUtil;
import com.union.sdk.utils.Util;
import com.dorrelor.plugin.SdkHelper;
import com.dorrelor.plugin.UC.backInterface.UCCallbackTypes.UCCallbackType;

import org.json.JSONException;

public class UCAccountCallbackListener implements UCCallbackListener {

	private Activity activity;

	/**
	 * userInfo is written during login: its token becomes the UC session id, and it is passed to
	 * parseLoginResponse together with the report's reply.
	 */
	ChannelUserInfo userInfo;
	PLPlatformInfo platformInfo;
	UCCallbackType callBackType;
	UnionCallBack unionCallBack;
	
	ChannelPlatformInfo channelPlatformInfo;

	public void setPlatformInfo(PLPlatformInfo platformInfo) {
		this.platformInfo = platformInfo;
	}

	public void setChannelUserInfo(ChannelUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public UCAccountCallbackListener(UCCallbackType callBackType,
			UnionCallBack unionCallBack, ChannelPlatformInfo channelPlatformInfo) {
		this.callBackType = callBackType;
		this.unionCallBack = unionCallBack;
		this.channelPlatformInfo = channelPlatformInfo;
	}

	public void callback(int code, Object data) {
		// The cast expects the SDK to hand a String or null as data; any other type throws
		// ClassCastException before handleResult runs.
		handleResult(code, (String) data);
	}

	public void handleResult(int stateCode, String data) {
		if (callBackType == UCCallbackType.INIT) {
			switch (stateCode) {
			case 0:
				// The init flag is set before the callback, so code reacting to INIT success
				// already sees the SDK as initialised.
				DorreLor.setInit(true);
				unionCallBack.callBack(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.SUCCESS.getCode(),
						COMMON_CODE_MSG.SUCCESS.getMessage(),
						null);
				break;
			case -100:// 初始化失败
				unionCallBack.callBack(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.FAIL.getCode(),
						COMMON_CODE_MSG.FAIL.getMessage(),
						null);
				break;
			default:
				unionCallBack.callBack(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
						COMMON_CODE_MSG.PARAMS_ERROR.getMessage(),
						null);
			}
		} else if (callBackType == UCCallbackType.LOGIN) {
			switch (stateCode) { // 获取登录成功/失败的状态码
			case 0:
				// The sid is read from the SDK rather than from data; a null sid after code 0 is
				// reported as a parameter error and no login report is sent.
				final String sid = UCGameSDK.defaultSDK().getSid();
				if (sid == null) {
					unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
							COMMON_CODE_MSG.PARAMS_ERROR.getMessage(),
							null);
					break;
				}

				userInfo.setToken(sid);

				// The report runs in doInBackground, off the UI thread; onPostExecute then runs on
				// the UI thread, where the float button and the union callback are handled.
				AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
					
					@Override
					protected String doInBackground(String... params) {
						return reportLogin(params);
					}

					@Override
					protected void onPostExecute(String result) {
						handleLoginResult(result);
					}

					protected String reportLogin(String... params) {
						return PluginHelper.reportLoginInfo(platformInfo,
								channelPlatformInfo, userInfo,
								activity);
					}

					protected void handleLoginResult(String result) {
						// Only a reply that parseLoginResponse accepts leads to success; the
						// returned user data is the "data" object of the serialized
						// BackCPUserInfo, holding channel id, token, uid and app id.
						if (SdkHelper.parseLoginResponse(result, userInfo)) {
							BackCPUserInfo backCPUserInfo = new BackCPUserInfo();
							// Same channel id as the one UCPayCallbackListener puts on payment
							// results.
							backCPUserInfo.setChannelId(1008);
							backCPUserInfo.setToken(userInfo.getToken());
							backCPUserInfo.setUid(userInfo.getUserId());
							backCPUserInfo.setPlAppId(Util.getAppid(activity));
							
							try {
								UCGameSDK.defaultSDK().createFloatButton(
										activity,
										new UCAccountCallbackListener(
												UCCallbackTypes.UCCallbackType.SHOW_FLOAT_BUTTON,
												unionCallBack, channelPlatformInfo));
								UCGameSDK.defaultSDK().showFloatButton(
										activity, 100.0, 100.0, true);
							} catch (UCCallbackListenerNullException e) {
								LogUtil.logError("" + e.toString());
							} catch (UCFloatButtonCreateException e) {
								LogUtil.logError("e" + e.toString());
							}
							
							// The login does not wait on the float button: if making or showing it
							// throws, the error is only logged and the user is still logged in.
							try {
								// The login flag is set before the callback, and it is the flag
								// the -600 branch checks to hold back a cancel.
								DorreLor.setLogin(true);
								unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.SUCCESS.getCode(),
										COMMON_CODE_MSG.SUCCESS.getMessage(),
										StringUtil.bean2Json(backCPUserInfo).getJSONObject("data").toString());
							} catch (JSONException e) {
								unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
										COMMON_CODE_MSG.PARAMS_ERROR.getMessage(),
										null);
							}
						} else {
							unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
									COMMON_CODE_MSG.PARAMS_ERROR.getMessage(),
									null);
						}
					}
				};
				
				// execute() returns at once, so handleResult finishes before the report and the
				// LOGIN callback take place.
				asy.execute();
				break;
				
			case -10:
				unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.NO_INIT.getCode(),
						COMMON_CODE_MSG.NO_INIT.getMessage(),
						null);
				break;
			case -600:
				// report a cancel only if no login has completed after a short wait
				new Thread(new Runnable() {
					public void run() {
						try {
							// Example: -600 arrives and a login succeeds one second later; after
							// the 3000 ms sleep isLogin() is true and no cancel is sent. The
							// cancel callback, when sent, runs on this worker thread, not the UI
							// thread.
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							LogUtil.logError("e:"+e.toString());
						}
						if (!DorreLor.isLogin()) {
							unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.CANCEL.getCode(),
									COMMON_CODE_MSG.CANCEL.getMessage(),
									null);
						}
					}
				}).start();
				break;
			default:
				unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.FAIL.getCode(),
						COMMON_CODE_MSG.FAIL.getMessage(),
						null);
				break;
			}
		} else if (callBackType == UCCallbackType.SHOW_FLOAT_BUTTON) {
			
		} else if (callBackType == UCCallbackType.DESTORY) {
			switch (stateCode) { 
			case -702:
				unionCallBack.callBack(CALL_BACK_TYPE.EXIT, COMMON_CODE_MSG.SUCCESS.getCode(),
						COMMON_CODE_MSG.SUCCESS.getMessage(),
						null);
				break;
			case -703:
				unionCallBack.callBack(CALL_BACK_TYPE.EXIT, COMMON_CODE_MSG.CANCEL.getCode(),
						COMMON_CODE_MSG.CANCEL.getMessage(),
						null);
				break;
			// Every other exit code, including 0, is reported as EXIT failure.
			default:
				unionCallBack.callBack(CALL_BACK_TYPE.EXIT, COMMON_CODE_MSG.FAIL.getCode(),
						COMMON_CODE_MSG.FAIL.getMessage(),
						null);
				break;
			}

			
		} else if (callBackType == UCCallbackType.LOGOUT) {
			// Only code 0 is handled; any other logout code produces no callback and leaves the
			// login flag unchanged.
			switch (stateCode) {
			case 0:
				// The flag is cleared at once, before the exit report, which runs on its own
				// thread and is not awaited; no UnionCallBack is made for logout here.
				DorreLor.setLogin(false);
				new Thread(new Runnable() {
					@Override
					public void run() {
						PluginHelper.reportExitInfo(platformInfo,
								channelPlatformInfo, userInfo,
								activity,EXIT_TYPE.LOGOUT);
					}
					
				}).start();
				break;
			}

		} else if (callBackType == UCCallbackType.CHARGE) {
			switch (stateCode) {
			default:
				break;
			}
		}
	}

}
