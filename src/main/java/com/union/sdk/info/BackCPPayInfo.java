/*
 * Carries an order's channel and union ids, its amount as text and the channel id. With setters
 * only, its values leave through reflection, as in StringUtil.bean2Json.
 */
package com.union.sdk.info;

/**返回给CP的支付信息
 */
public class BackCPPayInfo {

	private String channelOrderId;

	private String dorreLorOrderId;

	private String amount;

	private int channelId;

	public void setChannelOrderId(String channelOrderId) {
		this.channelOrderId = channelOrderId;
	}

	public void setDorreLorOrderId(String dorreLorOrderId) {
		this.dorreLorOrderId = dorreLorOrderId;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
}
