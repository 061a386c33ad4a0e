/*
 * Each report method picks a server path and hands its info beans to post. post serialises the
 * non-null beans into one JSON object and sends it to the base URL from the manifest plus that
 * path. It returns the reply body as a string. Any failure along the way (bad URL, no connection,
 * a non-200 status, a timeout) is logged under the path and comes back as null, so callers must
 * check for null before parsing.
 */
package com.union.sdk.plugin;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.union.sdk.config.DorreLorConstant.EXIT_TYPE;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;
import com.union.sdk.utils.LogUtil;
import com.union.sdk.utils.StringUtil;
import com.union.sdk.utils.Util;

import org.json.JSONObject;

/**
 * Reports to the union server. Each call is a blocking HTTP POST, so it must run off the main
 * thread; it returns the reply's body, or null when the call fails.
 */
public class PluginHelper {

	public static String reportInitInfo(PLPlatformInfo plPlatformInfo,
			ChannelPlatformInfo channelPlatformInfo, Activity activity) {
		return post(activity, "init", plPlatformInfo, channelPlatformInfo);
	}

	public static String reportLoginInfo(PLPlatformInfo plPlatformInfo,
			ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo,
			Activity activity) {
		return post(activity, "login", plPlatformInfo, channelPlatformInfo, channelUserInfo);
	}

	public static String reportOrderInfo(ChannelPayInfo channelPayInfo,
			ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo,
			Activity activity) {
		return post(activity, "order", plPlatformInfo, channelPlatformInfo, channelPayInfo);
	}

	public static String reportExitInfo(PLPlatformInfo plPlatformInfo,
			ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo,
			Activity activity, EXIT_TYPE exitType) {
		// The enum name forms the path: exit/EXIT or exit/LOGOUT.
		return post(activity, "exit/" + exitType.name(), plPlatformInfo, channelPlatformInfo,
				channelUserInfo);
	}

	/**
	 * Sends the infos as one JSON object, each under its class's name, to the server's base URL
	 * plus the path.
	 */
	private static String post(Activity activity, String path, Object... infos) {
		HttpURLConnection connection = null;
		try {
			JSONObject body = new JSONObject();
			for (Object info : infos) {
				// A null bean is skipped rather than sent as a null key, so callers may leave out
				// infos they lack.
				if (info != null) {
					// bean2Json wraps the fields in "data", which is unwrapped here. A
					// PLPlatformInfo then appears as
					// {"PLPlatformInfo":{"appId":...,"appKey":...,"channelId":...}}.
					body.put(info.getClass().getSimpleName(),
							StringUtil.bean2Json(info).getJSONObject("data"));
				}
			}
			connection = (HttpURLConnection) new URL(Util.getServerUrl(activity) + path)
					.openConnection();
			// Five seconds to connect and ten to read; either timeout throws and ends in the catch
			// below.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// A non-200 status returns null before any body is read, so error pages never reach
			// the parser.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogUtil.logError("PluginHelper - " + path + ", HTTP " + connection.getResponseCode());
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096-byte chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) != -1;) {
				reply.write(buffer, 0, n);
			}
			in.close();
			// Decoding only after the whole body is read keeps a multi-byte UTF-8 character whole
			// even when it spans two chunks.
			return reply.toString("UTF-8");
		} catch (Exception e) {
			LogUtil.logError("PluginHelper - " + path + ", e: " + e.toString());
			return null;
		} finally {
			// Runs on every path, including the early returns, so each call releases its
			// connection.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
