/*
 * Stand-in for the cocos2d-x engine's Lua bridge, which is not rebuilt here: it stands for the Lua
 * VM and logs each call under the tag "Lua", so that what Lua is told can be read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	public static final String TAG = "Lua";

	/**
	 * Returns nothing here; the engine's native method returns an int.
	 */
	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, luaFunctionName + "(" + value + ")");
	}
}
