/*
 * Mutable settings holder for the UC channel. PlatformInfoParser fills the ids, callback URL,
 * display, logging and feature flags from JSON and derives gameParamInfo from them, and
 * PayInfoFiller later reads serverId and backUrl.
 */
package com.dorrelor.plugin.UC.info;

import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

/**平台信息--UC
 */
public class UcPlatformInfo {

	/**
	 * Parsed as an int from the string value of "cpid"; gameId and serverId are read the same way
	 * from "gameid" and "serverid".
	 */
	private int cpId;

	private int gameId;

	private int serverId;

	/**
	 * Set from levellog, where 0 gives ERROR, 1 gives WARN and any other value gives DEBUG.
	 */
	private UCLogLevel logLevel;

	private UCOrientation orientation;

	/**
	 * True only when chargequery is 1; this flag and switchAccount together form the FeatureSwitch
	 * inside gameParamInfo.
	 */
	private boolean chargeQuery;

	private boolean switchAccount;

	/**
	 * Stays null unless logscreen is 0 or 1.
	 */
	private UCLoginFaceType loginFaceType;
	
	private boolean debugMode;
	
	/**
	 * Built from the fields at parse time, so calling setCpId or other setters afterwards does not
	 * change it.
	 */
	private GameParamInfo gameParamInfo;
	
	/**
	 * Read from "backurl" and used as the payment notify URL.
	 */
	private String backUrl;

	/**上报的结果*/
	private boolean reportSuccess;
	
	public boolean isReportSuccess() {
		return reportSuccess;
	}
	
	public void setReportSuccess(boolean isReportSuccess) {
		this.reportSuccess = isReportSuccess;
	}
	
	public int getCpId() {
		return cpId;
	}

	public void setCpId(int cpId) {
		this.cpId = cpId;
	}

	public int getGameId() {
		return gameId;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public int getServerId() {
		return serverId;
	}

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public UCLogLevel getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(UCLogLevel logLevel) {
		this.logLevel = logLevel;
	}

	public UCOrientation getOrientation() {
		return orientation;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public boolean isChargeQuery() {
		return chargeQuery;
	}

	public void setChargeQuery(boolean chargeQuery) {
		this.chargeQuery = chargeQuery;
	}

	public boolean isSwitchAccount() {
		return switchAccount;
	}

	public void setSwitchAccount(boolean switchAccount) {
		this.switchAccount = switchAccount;
	}

	public UCLoginFaceType getLoginFaceType() {
		return loginFaceType;
	}

	public void setLoginFaceType(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}
	
	public boolean isDebugMode() {
		return debugMode;
	}
	
	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
	
	public GameParamInfo getGameParamInfo() {
		return gameParamInfo;
	}
	
	public void setGameParamInfo(GameParamInfo gameParamInfo) {
		this.gameParamInfo = gameParamInfo;
	}

	public String getBackUrl() {
		return backUrl;
	}

	public void setBackUrl(String backUrl) {
		this.backUrl = backUrl;
	}
}
