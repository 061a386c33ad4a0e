/*
 * Checks main's start and init as Lua sees them: the game view it shows, the JSON init data Lua
 * hears, and how a failed init is reported and retried. Tests edit the package meta-data, which
 * Util reads on each call, to point init at an unknown app id or a closed port. Reflection swaps
 * DorreLor's plugin field to force an init exception.
 */
package com.pelmetor.hdxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import com.union.sdk.DorreLor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startShowsTheGameViewAndLuaHearsTheInitData() throws Exception {
		main activity = LuaSide.start().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The first child of the content view is the game's GL surface view.
		assertEquals("cn.torberia.games.LuaGLSurfaceView", content.getChildAt(0).getClass().getName());

		// A successful init event is a JSON object with the outcome, the channel id and the
		// feature flags.
		JSONObject initData = new JSONObject(LuaSide.init());
		assertEquals("Success", initData.getString("initSDK"));
		assertEquals(1008, initData.getInt("currentChannelId"));
		assertTrue(initData.getBoolean("hasLogin"));
		assertTrue(initData.getBoolean("hasPayment"));
		assertTrue(initData.getBoolean("hasSwitchAccount"));
		assertTrue(!initData.getBoolean("hasUserCenter") && !initData.getBoolean("hasAntiAddiction"));
		// UnionGetChannelId returns the same id that the init data carried.
		assertEquals(1008, main.UnionGetChannelId());
	}

	@Test
	public void initFailsWhenTheServerDoesNotKnowTheAppOrDoesNotAnswer() throws Exception {
		Bundle settings = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.pelmetor.hdxy").applicationInfo.metaData;
		// An app id the server does not know makes init fail even though the server answers.
		settings.putString("DORRELOR_APPID", "unknown");
		LuaSide.start();
		assertEquals("initSDK:Failed", LuaSide.init());

		int closedPort;
		// Port 0 takes a free port. Closing the socket leaves nothing listening there, so init's
		// request cannot connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		// The good app id is restored so that only the unreachable URL can cause this failure.
		settings.putString("DORRELOR_APPID", "hdxy1008");
		settings.putString("DORRELOR_SERVER_URL", "http://localhost:" + closedPort + "/");
		assertEquals("initSDK:Failed", LuaSide.init());
	}

	@Test
	public void initThatThrowsTellsLuaItFailedAndLuaCanTryAgain() throws Exception {
		LuaSide.start();
		LuaSide.init();
		// Clears the flag that the first init set before the forced failure.
		DorreLor.setInit(false);
		Field plugin = DorreLor.class.getDeclaredField("plugin");
		plugin.setAccessible(true);
		Object channelPlugin = plugin.get(DorreLor.getInstance());
		// With the plugin null, doInit throws NullPointerException, and Lua still hears an initSDK
		// of Failed.
		plugin.set(DorreLor.getInstance(), null);
		try {
			assertEquals("Failed", new JSONObject(LuaSide.init()).getString("initSDK"));
		} finally {
			// DorreLor's instance is static, so restoring the plugin keeps later tests from
			// inheriting the null.
			plugin.set(DorreLor.getInstance(), channelPlugin);
		}
		// The same entry point succeeds once the plugin is back, which shows that a failed init
		// can be retried.
		assertEquals("Success", new JSONObject(LuaSide.init()).getString("initSDK"));
	}
}
