/*
 * Static helpers that turn the platform server's JSON replies into results for the UC channel
 * plugin. The init reply fills a UcPlatformInfo, the order reply yields an order id, and a login
 * reply sets the user id and token. Each parser counts a reply as successful only when state.code
 * is the string "0". Init and order parsing report PARAMS_ERROR through the UnionCallBack on an
 * empty reply or a JSON error, while the login parser only returns false. A separate check
 * confirms that a payment has the role fields it needs.
 */
package com.dorrelor.plugin;

import android.app.Activity;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant;
import com.union.sdk.config.DorreLorStatusCode;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.plugin.PluginHelper;
import com.union.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.info.PlatformInfoParser;
import com.dorrelor.plugin.UC.info.UcPlatformInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkHelper {

	/**
	 * 处理从服务器请求过来的init信息
	 */
	public static boolean handleInitResponse(String response,
			UcPlatformInfo ucPlatformInfo, UnionCallBack unionCallBack,
			ChannelPlatformInfo channelPlatformInfo,
			PLPlatformInfo plPlatformInfo) {
		// Stays false unless the state code is "0" and fillPlatformInfo reports success; a
		// non-zero code returns false with no callback.
		boolean initSuccess = false;
		if (response != null && !response.equals("")) {
			try {
				// data.channelData.mainChannel is read before the state is checked, so a reply
				// missing any of these keys throws JSONException and takes the error path even
				// when the code is non-zero.
				JSONObject mainChannel = new JSONObject(response).getJSONObject(
						"data").getJSONObject("channelData").getJSONObject(
						"mainChannel");
				JSONObject stateObject = new JSONObject(response).getJSONObject("state");
				if (stateObject.getString("code").equals("0")) {
					initSuccess = PlatformInfoParser.fillPlatformInfo(mainChannel, ucPlatformInfo);
				}

			} catch (JSONException e) {
				// A malformed reply is both logged and reported to the game as an INIT
				// PARAMS_ERROR, and false is returned.
				LogUtil.logError("SdkHelper - init, e: " + e.toString());
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT,
						DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
			}
		} else {
			// A null or empty reply gets the same INIT PARAMS_ERROR as malformed JSON.
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT,
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		}
		return initSuccess;
	}

	/**
	 * 从服务器取得orderId
	 */
	public static String requestOrderId(Activity activity,
			ChannelPayInfo channelPayInfo, PLPlatformInfo plPlatformInfo,
			UnionCallBack unionCallBack, ChannelPlatformInfo channelPlatformInfo) {
		// Stays null unless the order reply has state.code "0" and a data.orderid; doPayment
		// treats a null or empty result as failure.
		String orderid = null;
		// Blocks until the order report returns; doPayment calls this from doInBackground.
		String orderResponse = PluginHelper.reportOrderInfo(channelPayInfo,
				channelPlatformInfo, plPlatformInfo, activity);
		if (orderResponse != null && !orderResponse.equals("")) {
			try {
				JSONObject jobj = new JSONObject(orderResponse);
				if (jobj.getJSONObject("state").getString("code").equals("0")) {
					orderid = jobj.getJSONObject("data").getString("orderid");
				}
			} catch (JSONException e) {
				// This PAYMENT error is sent from the background thread, and null is then
				// returned, so doPayment's onPostExecute also sends a PAYMENT PARAMS_ERROR.
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT,
						DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
			}
		} else {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT,
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
		}
		return orderid;
	}

	/**
	 * 校验UserAuth信息
	 */
	public static boolean parseLoginResponse(String response,
			ChannelUserInfo channelUserInfo) {
		// Unlike the other parsers this one sends no callback; a null, empty or malformed reply
		// just gives false.
		boolean loginSuccess = false;
		if (response != null && !response.equals("")) {
			try {
				JSONObject stateObject = new JSONObject(response)
						.getJSONObject("state");
				JSONObject data = new JSONObject(response).getJSONObject("data");
				String state = stateObject.getString("code");

				// uid and token are copied only on code "0"; if token is missing, the JSON error
				// comes after setUserId, so the user id stays set while false is returned.
				if (state.equals("0")) {
					channelUserInfo.setUserId(data.getString("uid"));
					channelUserInfo.setToken(data.getString("token"));
					loginSuccess = true;
				}
			} catch (JSONException e) {
				LogUtil.logError("SdkHelper - LoginAuth, e: " + e.toString());
				loginSuccess = false;
			}
		}
		return loginSuccess;
	}

	/**
	 * 判断roleinfo的信息是否完整
	 */
	public static boolean isRoleInfoComplete(ChannelPayInfo channelPayInfo) {
		// True only when role id, role name and level are all non-null and non-empty; for example,
		// id "1001", name "A" and level "" gives false.
		boolean ret = false;
		if (channelPayInfo.getChannelUserInfo().getGameRoleInfo().getRoleId() != null
				&& !channelPayInfo.getChannelUserInfo().getGameRoleInfo()
						.getRoleId().equals("")
				&& (channelPayInfo.getChannelUserInfo().getGameRoleInfo()
						.getRoleName() != null)
				&& !channelPayInfo.getChannelUserInfo().getGameRoleInfo()
						.getRoleName().equals("")
				&& (channelPayInfo.getChannelUserInfo().getGameRoleInfo()
						.getLevel() != null)
				&& !channelPayInfo.getChannelUserInfo().getGameRoleInfo()
						.getLevel().equals("")) {
			ret = true;
		}
		return ret;
	}

}
