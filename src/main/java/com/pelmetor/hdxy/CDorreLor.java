/*
 * Static layer over DorreLor that the main activity uses for SDK queries and actions. Queries such
 * as isInit and isLogin forward straight to DorreLor's static methods. Each do method calls the
 * DorreLor instance with the stored activity. GetInitData folds the capability flags into one JSON
 * string. doPayment and doReportRoleInfo pack plain strings and numbers into the SDK's info
 * objects.
 */
package com.pelmetor.hdxy;

import android.app.Activity;
import android.util.Log;

import com.union.sdk.DorreLor;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.GameRoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static wrapper that passes the activity given to setCurrentActivity into every DorreLor call;
 * that activity must be set before any do method runs.
 */
class CDorreLor {
	/**
	 * Shared by every do method. It stays null until setCurrentActivity runs, and the last
	 * activity set wins.
	 */
	private static Activity currentActivity = null;

	public static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public static int getCurrentChannelId() {
		return DorreLor.getCurrentChannelId();
	}

	/**
	 * Returns a JSON object string with one boolean per capability, e.g.
	 * {"hasLogin":true,"hasPayment":false,...}. If a put throws, the empty initial value is
	 * returned instead.
	 */
	public static String GetInitData() {
		String initData = "";
		JSONObject jsonData = new JSONObject();
		try {
			jsonData.put("hasLogin", DorreLor.hasLogin());
			jsonData.put("hasPayment", DorreLor.hasPayment());
			jsonData.put("hasPause", DorreLor.hasPause());
			jsonData.put("hasResume", DorreLor.hasResume());
			jsonData.put("hasUserCenter", DorreLor.hasUserCenter());
			jsonData.put("hasAppBBS", DorreLor.hasAppBBS());
			jsonData.put("hasSwitchAccount", DorreLor.hasSwitchAccount());
			jsonData.put("hasRealNameRegister", DorreLor.hasRealNameRegister());
			jsonData.put("hasAntiAddiction", DorreLor.hasAntiAddiction());
			jsonData.put("hasReportRoleInfo", DorreLor.hasReportRoleInfo());
			jsonData.put("hasExit", DorreLor.hasExit());

			initData = jsonData.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return initData;
	}

	public static boolean hasLogin() {
		return DorreLor.hasLogin();
	}

	public static boolean isInit() {
		return DorreLor.isInit();
	}

	public static boolean isLogin() {
		return DorreLor.isLogin();
	}

	/**
	 * Starts SDK init. Its outcome comes back as an INIT callback to the listener main registers,
	 * not as a return value.
	 */
	public static void doInit() {
		DorreLor.getInstance().doInit(currentActivity);
	}

	public static void doLogin() {
		DorreLor.getInstance().doLogin(currentActivity);
	}

	public static void doShowUserCenter() {
		DorreLor.getInstance().doShowUserCenter(currentActivity);
	}

	public static void doSwitchAccount() {
		DorreLor.getInstance().doSwitchAccount(currentActivity);
	}
	
	public static void doRealNameRegister(){
		DorreLor.getInstance().doRealNameRegister(currentActivity);
	}
	
	public static void doAntiAddiction(){
		DorreLor.getInstance().doAntiAddiction(currentActivity);
	}

	/**
	 * The server id and name go into the role's zone fields, and the level stays the string the
	 * caller passed.
	 */
	public static void doReportRoleInfo(String roleId, String roleName,
			String level, String serverId, String serverName) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setRoleId(roleId);
		gameRoleInfo.setRoleName(roleName);
		gameRoleInfo.setLevel(level);
		gameRoleInfo.setZoneId(serverId);
		gameRoleInfo.setZoneName(serverName);
		DorreLor.getInstance().doReportRoleInfo(currentActivity, gameRoleInfo);
	}
	
	public static void doExit(){
		DorreLor.getInstance().doExit(currentActivity);
	}

	/**
	 * Item data goes straight onto ChannelPayInfo. The order id and server id travel together as
	 * one JSON string in the cp info, e.g. order "A1" and server "3" give
	 * {"cpOrderInfo":"A1","sid":"3"}. A JSONException while building it reaches the caller.
	 */
	public static void doPayment(String goodsId, String goodsName,
			int goodsPrice, int goodsCount, String productDesc, String roleId,
			String roleName, String level, String serverId, String serverName,
			String noticeUrl, String CPOrderId) throws JSONException {
		ChannelPayInfo payInfo = new ChannelPayInfo();
		payInfo.setItemId(goodsId);
		payInfo.setItemName(goodsName);
		payInfo.setItemPrice(goodsPrice);
		payInfo.setItemCount(goodsCount);
		payInfo.setItemDescription(productDesc);
		JSONObject cpInfo = new JSONObject();
		cpInfo.put("cpOrderInfo", CPOrderId);
		cpInfo.put("sid", serverId);

		payInfo.setCpInfo(cpInfo.toString());
		// The role details reach the SDK wrapped in a ChannelUserInfo that is attached to the pay
		// info.
		ChannelUserInfo channelUserInfo = new ChannelUserInfo();
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setRoleId(roleId);
		gameRoleInfo.setRoleName(roleName);
		gameRoleInfo.setZoneId(serverId);
		gameRoleInfo.setZoneName(serverName);
		gameRoleInfo.setLevel(level);
		channelUserInfo.setGameRoleInfo(gameRoleInfo);
		payInfo.setChannelUserInfo(channelUserInfo);
		payInfo.setPayNoticeUrl(noticeUrl);
		
		// Each field is logged with its label as the log tag and its value as the message.
		Log.d("itemId = ", goodsId);
		Log.d("itemName = ", goodsName);
		Log.d("itemPrice = ", ""+goodsPrice);
		Log.d("itemCount = ", ""+goodsCount);
		Log.d("itemDescription = ", productDesc);
		Log.d("roleId = ", roleId);
		Log.d("roleName = ", roleName);
		Log.d("zoneId = ", serverId);
		Log.d("zoneName = ", serverName);
		Log.d("level = ", level);

		// The result arrives later through the registered listener, as a PAYMENT callback.
		DorreLor.getInstance().doPayment(currentActivity, payInfo);

	}

	public static void doDestory() {
		DorreLor.getInstance().doDestory(currentActivity);
	}

	public static void doPause() {
		DorreLor.getInstance().doPause(currentActivity);
	}

	public static void doResume() {
		DorreLor.getInstance().doResume(currentActivity);
	}

	public static void doStop() {
		DorreLor.getInstance().doStop(currentActivity);
	}
}
