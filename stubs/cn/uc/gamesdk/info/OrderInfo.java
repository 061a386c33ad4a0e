/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): the order that a paid
 * payment answers with.
 */
package cn.uc.gamesdk.info;

public class OrderInfo {

	private String orderId;

	private float orderAmount;

	public OrderInfo(String orderId, float orderAmount) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
	}

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}
}
