/*
 * Holds the channel platform's version, sent with every report under the key ChannelPlatformInfo.
 */
package com.union.sdk.info;

/**渠道平台信息
 */
public class ChannelPlatformInfo {

	private String version;

	public void setVersion(String version) {
		this.version = version;
	}
}
