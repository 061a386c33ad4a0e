/*
 * Reads UC channel settings from a JSON object in which every value except backurl is a numeric
 * string, stores them in a UcPlatformInfo, and then builds the SDK's GameParamInfo from the stored
 * values. A missing key throws JSONException and a non-numeric value throws NumberFormatException,
 * either of which leaves the target only partly filled. When the method returns normally, it
 * returns true.
 */
package com.dorrelor.plugin.UC.info;

import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformInfoParser {
	public static boolean fillPlatformInfo(JSONObject paramJson,UcPlatformInfo ucPlatformInfo)
			throws NumberFormatException, JSONException {
		ucPlatformInfo.setCpId(Integer.parseInt(paramJson.getString("cpid")));
		ucPlatformInfo.setGameId(Integer.parseInt(paramJson.getString("gameid")));
		ucPlatformInfo.setServerId(Integer.parseInt(paramJson.getString("serverid")));
		ucPlatformInfo.setBackUrl(paramJson.getString("backurl"));
		//横竖屏
		if (Integer.parseInt(paramJson.getString("orientation"))==0) {
			ucPlatformInfo.setOrientation(UCOrientation.LANDSCAPE);	//横屏
		} else {
			ucPlatformInfo.setOrientation(UCOrientation.PORTRAIT);	//竖屏
		}
		//登录界面类：1为USE_WIDGET，0为USE_STANDARD
		if (Integer.parseInt(paramJson.getString("logscreen"))==1) {
			ucPlatformInfo.setLoginFaceType(UCLoginFaceType.USE_WIDGET);
		} else if (Integer.parseInt(paramJson.getString("logscreen"))==0) {
			ucPlatformInfo.setLoginFaceType(UCLoginFaceType.USE_STANDARD);
		}
		//调试模式，1为开启，其他为关闭
		if (Integer.parseInt(paramJson.getString("debugmode"))==1) {
			ucPlatformInfo.setDebugMode(true);
		} else {
			ucPlatformInfo.setDebugMode(false);
		}
		//true为启动充值查询，false为屏蔽充值查询功能
		if (Integer.parseInt(paramJson.getString("chargequery"))==1) {
			ucPlatformInfo.setChargeQuery(true);
		} else {
			ucPlatformInfo.setChargeQuery(false);
		}
		//true为启动切换账号，false为屏蔽切换账号功能
		if (Integer.parseInt(paramJson.getString("switchaccount"))==1) {
			ucPlatformInfo.setSwitchAccount(true);
		} else {
			ucPlatformInfo.setSwitchAccount(false);
		}
		//log日志级别
		switch (Integer.parseInt(paramJson.getString("levellog"))) {
		case 0:
			ucPlatformInfo.setLogLevel(UCLogLevel.ERROR);
			break;
		case 1:
			ucPlatformInfo.setLogLevel(UCLogLevel.WARN);
			break;
		case 2:
			ucPlatformInfo.setLogLevel(UCLogLevel.DEBUG);
			break;
		default:
			ucPlatformInfo.setLogLevel(UCLogLevel.DEBUG);
			break;
		}	
		//构造sdk游戏初始化信息
		GameParamInfo gpi = new GameParamInfo();
		gpi.setCpId(ucPlatformInfo.getCpId());
		gpi.setGameId(ucPlatformInfo.getGameId());
		gpi.setServerId(ucPlatformInfo.getServerId());
		gpi.setFeatureSwitch(new FeatureSwitch(ucPlatformInfo.isChargeQuery(), ucPlatformInfo.isSwitchAccount()));
		ucPlatformInfo.setGameParamInfo(gpi);

		return true;
	}
}
