/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): it signs users
 * in with a new session id, keeps the float button's state and the data it is given, stands for
 * the exit dialog answered as confirmed, and answers payments unpaid unless a test sets it to pay.
 */
package cn.uc.gamesdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

public class UCGameSDK {

	private static final UCGameSDK SDK = new UCGameSDK();

	private UCOrientation orientation;

	private UCLoginFaceType loginFaceType;

	private String sid;

	private boolean loginCancelled;

	private boolean paid;

	private int orderCount;

	private boolean floatButtonShown;

	private boolean floatButtonFails;

	private UCCallbackListener logoutListener;

	private Map<String, JSONObject> extendData = new HashMap<String, JSONObject>();

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFaceType) {
		this.loginFaceType = loginFaceType;
	}

	public void initSDK(Activity activity, UCLogLevel logLevel, boolean debugMode,
			GameParamInfo gameParamInfo, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		listener.callback(0, null);
	}

	/**
	 * Stands for the login screen: the user signs in with a new session id (0), or closes the
	 * screen (-600) when a test has said so.
	 */
	public void login(Activity activity, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		if (loginCancelled) {
			listener.callback(-600, null);
			return;
		}
		sid = UUID.randomUUID().toString();
		listener.callback(0, null);
	}

	public String getSid() {
		return sid;
	}

	public void setLogoutNotifyListener(UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		logoutListener = listener;
	}

	public void logout() throws UCCallbackListenerNullException {
		requireListener(logoutListener);
		sid = null;
		floatButtonShown = false;
		logoutListener.callback(0, null);
	}

	public void createFloatButton(Activity activity, UCCallbackListener listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		if (floatButtonFails) {
			throw new UCFloatButtonCreateException("float button not created");
		}
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		floatButtonShown = visible;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonShown = false;
	}

	public boolean isFloatButtonShown() {
		return floatButtonShown;
	}

	/**
	 * Stands for the exit dialog, answered as confirmed.
	 */
	public void exitSDK(Activity activity, UCCallbackListener listener) {
		listener.callback(-702, null);
	}

	public void submitExtendData(String type, JSONObject data) {
		extendData.put(type, data);
	}

	public JSONObject getExtendData(String type) {
		return extendData.get(type);
	}

	/**
	 * Stands for the pay screen: unpaid (-500, the user did not confirm) unless a test has set it
	 * to pay; then 0 with a new UC order for the payment's amount.
	 */
	public void pay(Activity activity, PaymentInfo paymentInfo, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		if (!paid) {
			listener.callback(-500, null);
			return;
		}
		listener.callback(0, new OrderInfo("UC" + (++orderCount), paymentInfo.getAmount()));
	}

	public void uPointCharge(Activity activity, int serverId, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		requireListener(listener);
		listener.callback(paid ? 0 : -500, null);
	}

	/**
	 * For tests only: whether the user closes the login screen.
	 */
	public void setLoginCancelled(boolean loginCancelled) {
		this.loginCancelled = loginCancelled;
	}

	/**
	 * For tests only: whether the device refuses to make the float button.
	 */
	public void setFloatButtonFails(boolean floatButtonFails) {
		this.floatButtonFails = floatButtonFails;
	}

	/**
	 * For tests only: whether the user pays.
	 */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	private static void requireListener(UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException("listener is null");
		}
	}
}
