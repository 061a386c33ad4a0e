/*
 * Describes one purchase for the channel and the union server. PluginHelper.reportOrderInfo sends
 * it under the key ChannelPayInfo, and bean2Json nests channelUserInfo and its gameRoleInfo inside
 * it as objects.
 */
package com.union.sdk.info;

/**渠道支付信息
 */
public class ChannelPayInfo {

	private String itemId;

	private String itemName;

	/**
	 * Taken as given; LuaSideExample passes 600 with a count of 1.
	 */
	private int itemPrice;

	private int itemCount;

	private String itemDescription;

	private String cpInfo;

	/**
	 * Serialised as a nested object, so its role info travels with the order.
	 */
	private ChannelUserInfo channelUserInfo;

	private String payNoticeUrl;

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(int itemPrice) {
		this.itemPrice = itemPrice;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public void setCpInfo(String cpInfo) {
		this.cpInfo = cpInfo;
	}

	public ChannelUserInfo getChannelUserInfo() {
		return channelUserInfo;
	}

	public void setChannelUserInfo(ChannelUserInfo channelUserInfo) {
		this.channelUserInfo = channelUserInfo;
	}

	public void setPayNoticeUrl(String payNoticeUrl) {
		this.payNoticeUrl = payNoticeUrl;
	}
}
