package com.union.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the union SDK's settings from the manifest's meta-data.
 */
public class Util {

	public static String getAppid(Context context) {
		return getMetaData(context, "DORRELOR_APPID");
	}

	public static String getAppkey(Context context) {
		return getMetaData(context, "DORRELOR_APPKEY");
	}

	/**
	 * The union server's base URL, ending in a slash.
	 */
	public static String getServerUrl(Context context) {
		return getMetaData(context, "DORRELOR_SERVER_URL");
	}

	/**
	 * Returns null when the meta-data is missing; a value that looks like a number is read back as
	 * its string.
	 */
	private static String getMetaData(Context context, String name) {
		try {
			// metaData is null when the manifest has none; the resulting exception is caught and
			// gives null too.
			Object value = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(name);
			// An integer meta-data value comes back as text, e.g. "1008", instead of failing a
			// String cast.
			return value == null ? null : String.valueOf(value);
		} catch (Exception e) {
			LogUtil.logError("Util - getMetaData " + name + ", e: " + e.toString());
			return null;
		}
	}
}
