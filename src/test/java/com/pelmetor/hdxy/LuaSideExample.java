package com.pelmetor.hdxy;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: plays the game's Lua side against main, as the game's scripts call it, and
 * prints what Lua is told. Run it with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LuaSideExample {

	@Test
	public void play() throws Exception {
		LuaSide.start();
		// Calls and hears alternate: events come back in order, so a skipped hear shifts every
		// later line.
		System.out.println("Lua <- UnionInit(1): " + LuaSide.init());
		main.UnionLogin();
		System.out.println("Lua <- UnionLogin(): " + LuaSide.hear());
		main.UnionReportRoleInfo("r1001", "Swordsman", "12", "7", "East Gate");
		System.out.println("UC SDK <- UnionReportRoleInfo(...): loginGameRole "
				+ UCGameSDK.defaultSDK().getExtendData("loginGameRole"));
		// The role fields repeat the role reported above, r1001 in zone 7.
		main.UnionPayment("g60", "60 Gold", 600, 1, "A pouch of gold", "r1001", "Swordsman", "12", "7",
				"East Gate", "http://notify.invalid/pay", "cp-20261212-1");
		System.out.println("Lua <- UnionPayment(...): " + LuaSide.hear() + " (union server's order "
				+ LuaSide.server.getOrders().get(0).getString("orderid") + ")");
		main.UnionSwitchAccount();
		System.out.println("Lua <- UnionSwitchAccount(): " + LuaSide.hear());
		main.UnionExit();
		System.out.println("Lua <- UnionExit(): " + LuaSide.hear());
	}
}
