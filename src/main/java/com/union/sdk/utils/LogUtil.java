/*
 * Writes error messages to the Android log at error level, all under one tag.
 */
package com.union.sdk.utils;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "DorreLor";

	public static void logError(String message) {
		Log.e(TAG, message);
	}
}
