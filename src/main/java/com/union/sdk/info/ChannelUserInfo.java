/*
 * Holds a channel user's id, token and current role. SdkHelperTest shows a login reply's uid
 * landing in userId and its token in token.
 */
package com.union.sdk.info;

/**渠道用户信息
 */
public class ChannelUserInfo {

	private String userId;

	private String token;

	private GameRoleInfo gameRoleInfo;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		this.gameRoleInfo = gameRoleInfo;
	}
}
