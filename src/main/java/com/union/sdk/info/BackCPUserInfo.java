/*
 * Carries the channel id, uid, token and plAppId for the game; set here, read by reflection such
 * as StringUtil.bean2Json.
 */
package com.union.sdk.info;

/**返回给CP的用户信息
 */
public class BackCPUserInfo {

	private int channelId;

	private String uid;

	private String token;

	private String plAppId;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setPlAppId(String plAppId) {
		this.plAppId = plAppId;
	}
}
