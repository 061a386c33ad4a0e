package com.pelmetor.hdxy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;

import com.union.sdk.DorreLor;
import com.union.sdk.utils.Util;
import com.union.server.UnionServer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's Lua side for the tests and the start example: starts the union server
 * stand-in and main, and hears what Lua is told through __onUserEvent, in order.
 */
class LuaSide {

	static UnionServer server;

	private static int heard;

	/**
	 * Starts main as in a new process, whatever an earlier test left in the static state: Lua's
	 * gate closed, no init pending, the SDK not initialised and nobody logged in.
	 */
	static ActivityController<main> start() throws Exception {
		// The server listens on the port of the manifest's server URL, so the two agree.
		server = UnionServer.start(Uri.parse(Util.getServerUrl(RuntimeEnvironment.getApplication())).getPort());
		// main's flags are static and outlive a test, so they are reset by reflection.
		for (String flag : new String[] { "finishLuaInit", "isDoingInit" }) {
			Field field = main.class.getDeclaredField(flag);
			field.setAccessible(true);
			// null target because the fields are static.
			field.setBoolean(null, false);
		}
		DorreLor.setInit(false);
		DorreLor.setLogin(false);
		// hear counts from the start of the log, so the log and the count are cleared together.
		ShadowLog.reset();
		heard = 0;
		return Robolectric.buildActivity(main.class).setup();
	}

	/**
	 * The next event Lua is told, waiting up to ten seconds for it while the main looper runs.
	 */
	static String hear() throws InterruptedException {
		// 1000 rounds of about 10 ms each make the ten seconds.
		for (int i = 0; i < 1000; i++) {
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG);
			if (logs.size() > heard) {
				String call = logs.get(heard++).msg;
				// Strips the call wrapper, e.g. __onUserEvent(exit:Success) gives exit:Success.
				return call.substring("__onUserEvent(".length(), call.length() - 1);
			}
			idle();
		}
		fail("Lua heard nothing more");
		return null;
	}

	static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(10);
	}

	/** Opens the gate as the game's Lua does and hears the init result. */
	static String init() throws InterruptedException {
		main.UnionInit(1);
		return hear();
	}

	/** Init, then login; returns what Lua hears of the login. */
	static String login() throws InterruptedException {
		init();
		main.UnionLogin();
		return hear();
	}
}
