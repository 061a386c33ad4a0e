/*
 * Drives main end to end against the union server LuaSide starts and the UC SDK's test switches,
 * then checks what Lua hears after each call. Every test begins with LuaSide.start, which resets
 * the static flags in main and DorreLor. LuaSide.hear then returns Lua's events in order. Tests
 * that turn on a UC SDK switch turn it off in finally, so a failing assert cannot carry it into
 * later tests. Some tests read private fields by reflection to reach the callback DorreLor gave
 * the plugin.
 */
package com.pelmetor.hdxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import cn.uc.gamesdk.UCGameSDK;

import com.dorrelor.plugin.UC.UCAccountManager;
import com.union.sdk.DorreLor;
import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.config.DorreLorStatusCode.ANTI_ADDICTION_CODE_MSG;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.unionInterface.DorreLorInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Group 1 captures the uid, so replaceAll(LOGIN, "$1") turns a whole event such as
	 * login:Success:42:hdxy1008:1008:<36-character token> into "42".
	 */
	private static final String LOGIN = "login:Success:(\\d+):hdxy1008:1008:[0-9a-f-]{36}";

	@Test
	public void loginTellsLuaTheServersUidAndToken() throws Exception {
		LuaSide.start();
		assertTrue(LuaSide.login().matches(LOGIN));
		assertTrue(DorreLor.isLogin());
	}

	@Test
	public void loginWithoutInitTellsLuaInitFailed() throws Exception {
		// Util reads the meta-data on every call, so this edit takes effect for the init that
		// login triggers.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.pelmetor.hdxy").applicationInfo.metaData
				.putString("DORRELOR_APPID", "unknown");
		LuaSide.start();
		// Login with no successful init reports the init failure rather than a login event.
		main.UnionLogin();
		assertEquals("initSDK:Failed", LuaSide.hear());
	}

	@Test
	public void cancelledLoginTellsLuaCancel() throws Exception {
		LuaSide.start();
		// Makes the next UC login end as cancelled, which Lua hears as login:Cancel.
		UCGameSDK.defaultSDK().setLoginCancelled(true);
		try {
			assertEquals("login:Cancel", LuaSide.login());
		} finally {
			UCGameSDK.defaultSDK().setLoginCancelled(false);
		}
	}

	@Test
	public void loginSucceedsWhenTheFloatButtonCannotBeMade() throws Exception {
		LuaSide.start();
		// A failing float button must not fail the login: Lua still hears success and the login
		// flag is still set.
		UCGameSDK.defaultSDK().setFloatButtonFails(true);
		try {
			assertTrue(LuaSide.login().matches(LOGIN));
			assertTrue(DorreLor.isLogin());
		} finally {
			UCGameSDK.defaultSDK().setFloatButtonFails(false);
		}
	}

	@Test
	public void switchAccountLogsTheNewAccountIn() throws Exception {
		LuaSide.start();
		String first = LuaSide.login();
		main.UnionSwitchAccount();
		String second = LuaSide.hear();
		assertTrue(second.matches(LOGIN));
		// The switched-in account must get a different uid from the first one.
		assertNotEquals(first.replaceAll(LOGIN, "$1"), second.replaceAll(LOGIN, "$1"));
		assertTrue(DorreLor.isLogin());
	}

	@Test
	public void switchAccountWithNobodyLoggedInFails() throws Exception {
		LuaSide.start();
		// Init only, so the switch finds no logged-in account and Lua hears login:Failed.
		LuaSide.init();
		main.UnionSwitchAccount();
		assertEquals("login:Failed", LuaSide.hear());
	}

	@Test
	public void reportRoleGivesTheUcSdkTheRole() throws Exception {
		LuaSide.start();
		LuaSide.login();
		// Argument order is role id, name, level, zone id, zone name; the expected JSON shows
		// level stored as roleLevel.
		main.UnionReportRoleInfo("r42", "Hero", "17", "3", "Zone Three");
		JSONObject role = UCGameSDK.defaultSDK().getExtendData("loginGameRole");
		assertEquals("{\"roleId\":\"r42\",\"roleName\":\"Hero\",\"roleLevel\":\"17\",\"zoneId\":\"3\",\"zoneName\":\"Zone Three\"}",
				role.toString());
	}

	@Test
	public void exitTellsLuaSuccess() throws Exception {
		LuaSide.start();
		// Init only, so exit needs no login to report success.
		LuaSide.init();
		main.UnionExit();
		assertEquals("exit:Success", LuaSide.hear());
	}

	@Test
	public void pauseHidesAndResumeShowsTheFloatButton() throws Exception {
		ActivityController<main> controller = LuaSide.start();
		LuaSide.login();
		assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
		controller.pause();
		assertFalse(UCGameSDK.defaultSDK().isFloatButtonShown());
		controller.resume();
		// Runs queued main-looper work before checking that the button is shown again.
		LuaSide.idle();
		assertTrue(UCGameSDK.defaultSDK().isFloatButtonShown());
	}

	@Test
	public void logoutAndDestroyAreReportedToTheServer() throws Exception {
		ActivityController<main> controller = LuaSide.start();
		String uid = LuaSide.login().replaceAll(LOGIN, "$1");

		// A user with only the uid set is enough for the logout report to name the account.
		ChannelUserInfo user = new ChannelUserInfo();
		user.setUserId(uid);
		new UCAccountManager().logout(controller.get(), user, new PLPlatformInfo(), new UnionCallBack() {
			@Override
			public void callBack(CALL_BACK_TYPE callBackType, int code, String message, String data) {
			}
		}, new ChannelPlatformInfo());
		// The login flag clears at once, but the server report arrives later, so awaitReport polls
		// for it.
		assertFalse(DorreLor.isLogin());
		awaitReport("LOGOUT:" + uid);

		// Going through pause, stop and destroy sends an EXIT report for the same uid.
		controller.pause().stop().destroy();
		awaitReport("EXIT:" + uid);
	}

	@Test
	public void antiAddictionResultsReachLuaOnlyWhileLoggedIn() throws Exception {
		LuaSide.start();
		LuaSide.login();
		Field plugin = DorreLor.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		Field callBackField = DorreLorInterface.class.getDeclaredField("unionCallBack");
		callBackField.setAccessible(true);
		// Uses reflection to fetch the callback main registered through DorreLor, so the test can
		// inject channel results directly.
		UnionCallBack channel = (UnionCallBack) callBackField.get(plugin.get(DorreLor.getInstance()));

		channel.callBack(CALL_BACK_TYPE.ANTI_ADDICTION, ANTI_ADDICTION_CODE_MSG.UNDERAGE.getCode(), "", null);
		assertEquals("antiAddiction:Underage", LuaSide.hear());
		// With login off, the ADULT result must be dropped. The next hear returns the NO_DATA
		// event, which proves that no event came out for ADULT.
		DorreLor.setLogin(false);
		channel.callBack(CALL_BACK_TYPE.ANTI_ADDICTION, ANTI_ADDICTION_CODE_MSG.ADULT.getCode(), "", null);
		DorreLor.setLogin(true);
		channel.callBack(CALL_BACK_TYPE.ANTI_ADDICTION, ANTI_ADDICTION_CODE_MSG.NO_DATA.getCode(), "", null);
		assertEquals("antiAddiction:RealNameRegister", LuaSide.hear());
	}

	@Test
	public void backKeyOnTheGameViewKillsTheProcess() throws Exception {
		ViewGroup content = (ViewGroup) LuaSide.start().get().findViewById(android.R.id.content);
		content.getChildAt(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// ShadowProcess records the kill instead of ending the test run.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private static void awaitReport(String report) throws InterruptedException {
		// Up to 500 rounds of looper work plus a 10 ms sleep, about five seconds, before the final
		// assert fails.
		for (int i = 0; i < 500 && !LuaSide.server.getExitReports().contains(report); i++) {
			LuaSide.idle();
		}
		assertTrue(LuaSide.server.getExitReports().contains(report));
	}
}
