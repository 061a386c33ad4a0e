/*
 * Stand-in for the union server, a game's server that is not rebuilt here: a small HTTP server on
 * loopback that answers PluginHelper's init, login, order and exit reports from its own tables,
 * and keeps the orders and exit reports it is sent.
 */
package com.union.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionServer {

	/** The channel parameters of each app the server knows, by app id. */
	private static final Map<String, String[]> APPS = new HashMap<String, String[]>();

	/** The order of the values in APPS; backurl is made from the server's own address. */
	private static final String[] CHANNEL_KEYS = { "cpid", "gameid", "serverid", "orientation",
			"logscreen", "debugmode", "chargequery", "switchaccount", "levellog" };

	static {
		APPS.put("hdxy1008", new String[] { "20150", "531020", "2104", "0", "1", "0", "1", "1", "2" });
	}

	private static UnionServer running;

	private HttpServer server;

	private Map<String, String> uids = new HashMap<String, String>();

	private List<JSONObject> orders = new ArrayList<JSONObject>();

	private List<String> exitReports = new ArrayList<String>();

	/**
	 * Starts the server on the loopback port once; later calls return the one running.
	 */
	public static synchronized UnionServer start(int port) throws IOException {
		if (running == null) {
			running = new UnionServer(port);
		}
		return running;
	}

	private UnionServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String reply;
				try {
					reply = answer(exchange.getRequestURI().getPath(),
							new JSONObject(read(exchange.getRequestBody())),
							exchange.getRequestHeaders().getFirst("Host")).toString();
				} catch (JSONException e) {
					reply = "{\"state\":{\"code\":\"9\",\"msg\":" + JSONObject.quote(e.toString()) + "}}";
				}
				byte[] body = reply.getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	private synchronized JSONObject answer(String path, JSONObject request, String host)
			throws JSONException {
		JSONObject user = request.optJSONObject("ChannelUserInfo");
		if (path.equals("/init")) {
			String[] values = APPS.get(request.getJSONObject("PLPlatformInfo").optString("appId"));
			if (values == null) {
				return state("1", "unknown app id");
			}
			JSONObject mainChannel = new JSONObject();
			for (int i = 0; i < CHANNEL_KEYS.length; i++) {
				mainChannel.put(CHANNEL_KEYS[i], values[i]);
			}
			mainChannel.put("backurl", "http://" + host + "/pay/notify");
			return state("0", "ok").put("data", new JSONObject().put("channelData",
					new JSONObject().put("mainChannel", mainChannel)));
		}
		if (path.equals("/login")) {
			String sid = user == null ? "" : user.optString("token");
			if (sid.equals("")) {
				return state("2", "no session id");
			}
			if (!uids.containsKey(sid)) {
				uids.put(sid, String.valueOf(100001 + uids.size()));
			}
			return state("0", "ok").put("data", new JSONObject().put("uid", uids.get(sid))
					.put("token", UUID.randomUUID().toString()));
		}
		if (path.equals("/order")) {
			String orderId = "DL" + (10001 + orders.size());
			orders.add(request.put("orderid", orderId));
			return state("0", "ok").put("data", new JSONObject().put("orderid", orderId));
		}
		if (path.startsWith("/exit/")) {
			exitReports.add(path.substring("/exit/".length()) + ":" + (user == null ? "" : user.optString("userId")));
			return state("0", "ok");
		}
		return state("4", "unknown path " + path);
	}

	private static JSONObject state(String code, String message) throws JSONException {
		return new JSONObject().put("state", new JSONObject().put("code", code).put("msg", message));
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		return body.toString("UTF-8");
	}

	/** The orders sent, each the whole request with the order id issued for it. */
	public synchronized List<JSONObject> getOrders() {
		return new ArrayList<JSONObject>(orders);
	}

	/** The exit reports sent, each as TYPE:uid. */
	public synchronized List<String> getExitReports() {
		return new ArrayList<String>(exitReports);
	}
}
