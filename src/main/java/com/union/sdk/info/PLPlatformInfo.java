/*
 * Holds the app id, key and channel id, sent under the key PLPlatformInfo in each of the four
 * reports when not null.
 */
package com.union.sdk.info;

/**联运平台信息
 */
public class PLPlatformInfo {

	private String appId;

	private String appKey;

	private int channelId;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
}
