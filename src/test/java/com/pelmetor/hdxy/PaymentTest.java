package com.pelmetor.hdxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	private static void pay(String roleName) {
		main.UnionPayment("g6", "Gold", 600, 2, "600 gold", "r1", roleName, "10", "3", "Zone Three",
				"http://notify.invalid/pay", "cp-77");
	}

	/** The order the server was sent after the first ordersBefore, after waiting for it. */
	private static JSONObject nextOrder(int ordersBefore) throws InterruptedException {
		// The order may reach the server after Lua hears the event, so this waits up to 500 idles;
		// if none arrives, get throws.
		for (int i = 0; i < 500 && LuaSide.server.getOrders().size() == ordersBefore; i++) {
			LuaSide.idle();
		}
		return LuaSide.server.getOrders().get(ordersBefore);
	}

	@Test
	public void unpaidPaymentTellsLuaCancelAfterTheServerIssuedAnOrder() throws Exception {
		LuaSide.start();
		LuaSide.login();
		// The server keeps orders across tests, so counting first lets nextOrder pick out this
		// test's order.
		int orders = LuaSide.server.getOrders().size();
		pay("Hero");
		assertEquals("payment:Cancel", LuaSide.hear());
		JSONObject order = nextOrder(orders).getJSONObject("ChannelPayInfo");
		assertEquals("Hero", order.getJSONObject("channelUserInfo").getJSONObject("gameRoleInfo").getString("roleName"));
		assertEquals("{\"cpOrderInfo\":\"cp-77\",\"sid\":\"3\"}", order.getString("cpInfo"));
	}

	@Test
	public void paidPaymentTellsLuaBothOrderIdsAndTheAmount() throws Exception {
		LuaSide.start();
		LuaSide.login();
		int orders = LuaSide.server.getOrders().size();
		UCGameSDK.defaultSDK().setPaid(true);
		try {
			pay("Hero");
			String event = LuaSide.hear();
			assertTrue(event, event.matches("payment:Success:UC\\d+:" + nextOrder(orders).getString("orderid") + ":12.0:1008"));
		} finally {
			UCGameSDK.defaultSDK().setPaid(false);
		}
	}

	@Test
	public void paymentWithAnIncompleteRoleOrNobodyLoggedInFails() throws Exception {
		LuaSide.start();
		LuaSide.login();
		int orders = LuaSide.server.getOrders().size();
		pay("");
		assertEquals("payment:Faild", LuaSide.hear());
		// An empty role name fails before any order is sent, so the count stays the same.
		assertEquals(orders, LuaSide.server.getOrders().size());

		// Restarting and only initialising leaves nobody logged in.
		LuaSide.start();
		LuaSide.init();
		pay("Hero");
		assertEquals("payment:Faild", LuaSide.hear());
	}
}
