/*
 * getInstance builds the single DorreLor by loading the channel plugin class by name. Every do
 * method then passes its arguments straight to that plugin with no checks of its own and returns
 * nothing, so results reach the game only through the UnionCallBack given to setDorreLorListener.
 * The static fields hold the SDK's progress (init, login), the current channel id and the flags
 * for which features the channel offers. Inside this class they change only through the static
 * setters and are read through the is and has methods. Nothing here resets them, so LuaSide and
 * the tests clear init and login by hand between runs.
 */
package com.union.sdk;

import android.app.Activity;

import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.unionInterface.DorreLorInterface;
import com.union.sdk.utils.LogUtil;

/**
 * The union SDK's entry point: one instance that loads the channel plugin and hands each call to
 * it; the SDK's state and the channel's flags are static.
 */
public class DorreLor {

	/**
	 * Loaded at runtime, so the named class must extend DorreLorInterface and have an accessible
	 * no-argument constructor; otherwise getInstance logs the exception and returns null.
	 */
	private static final String PLUGIN_CLASS = "com.dorrelor.plugin.UnionFunction";

	/**
	 * A failed load leaves this null, so the next getInstance call tries the load again.
	 */
	private static DorreLor instance;

	/**
	 * Zero until set; MainTest expects 1008 after a successful init.
	 */
	private static int currentChannelId;

	/**
	 * Progress flags read by the game; AccountTest sees login true after a login and false right
	 * after a logout.
	 */
	private static boolean init;

	private static boolean login;

	/**
	 * Feature flags start false. A flag without a setter here can change only inside this class.
	 */
	private static boolean hasLogin;

	private static boolean hasPayment;

	private static boolean hasUserCenter;

	private static boolean hasAppBBS;

	private static boolean hasSwitchAccount;

	private static boolean hasRealNameRegister;

	private static boolean hasAntiAddiction;

	private static boolean hasReportRoleInfo;

	private static boolean hasExit;

	/**
	 * Set once by the constructor. If it is null, every do method throws NullPointerException;
	 * MainTest uses this to make init fail.
	 */
	private DorreLorInterface plugin;

	private DorreLor(DorreLorInterface plugin) {
		this.plugin = plugin;
	}

	/**
	 * Returns null when the channel plugin cannot be loaded.
	 */
	public static synchronized DorreLor getInstance() {
		// Synchronized, so two first callers cannot each load a plugin.
		if (instance == null) {
			try {
				// A missing class, a failing constructor and a class of the wrong type all end in
				// the catch below.
				instance = new DorreLor((DorreLorInterface) Class.forName(PLUGIN_CLASS).newInstance());
			} catch (Exception e) {
				LogUtil.logError("DorreLor - getInstance, e: " + e.toString());
			}
		}
		return instance;
	}

	/**
	 * The plugin reports init, login, payment and the rest through the callback stored here, so
	 * set it before the do calls whose results the game waits for.
	 */
	public void setDorreLorListener(UnionCallBack unionCallBack) {
		plugin.setUnionCallBack(unionCallBack);
	}

	public void doInit(Activity activity) {
		plugin.doInit(activity);
	}

	public void doLogin(Activity activity) {
		plugin.doLogin(activity);
	}

	public void doShowUserCenter(Activity activity) {
		plugin.doShowUserCenter(activity);
	}

	public void doSwitchAccount(Activity activity) {
		plugin.doSwitchAccount(activity);
	}

	public void doRealNameRegister(Activity activity) {
		plugin.doRealNameRegister(activity);
	}

	public void doAntiAddiction(Activity activity) {
		plugin.doAntiAddiction(activity);
	}

	public void doReportRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
		plugin.doReportRoleInfo(activity, gameRoleInfo);
	}

	public void doExit(Activity activity) {
		plugin.doExit(activity);
	}

	public void doPayment(Activity activity, ChannelPayInfo channelPayInfo) {
		plugin.doPayment(activity, channelPayInfo);
	}

	public void doDestory(Activity activity) {
		plugin.doDestory(activity);
	}

	public void doPause(Activity activity) {
		plugin.doPause(activity);
	}

	public void doResume(Activity activity) {
		plugin.doResume(activity);
	}

	public void doStop(Activity activity) {
		plugin.doStop(activity);
	}

	public static int getCurrentChannelId() {
		return currentChannelId;
	}

	public static void setCurrentChannelId(int currentChannelId) {
		DorreLor.currentChannelId = currentChannelId;
	}

	public static boolean isInit() {
		return init;
	}

	public static void setInit(boolean init) {
		DorreLor.init = init;
	}

	public static boolean isLogin() {
		return login;
	}

	public static void setLogin(boolean login) {
		DorreLor.login = login;
	}

	/**
	 * Every plugin has the lifecycle hooks.
	 */
	public static boolean hasPause() {
		return true;
	}

	public static boolean hasResume() {
		return true;
	}

	public static boolean hasStop() {
		return true;
	}

	public static boolean hasDestory() {
		return true;
	}

	public static boolean hasLogin() {
		return hasLogin;
	}

	public static void setHasLogin(boolean hasLogin) {
		DorreLor.hasLogin = hasLogin;
	}

	public static boolean hasPayment() {
		return hasPayment;
	}

	public static void setHasPayment(boolean hasPayment) {
		DorreLor.hasPayment = hasPayment;
	}

	public static boolean hasUserCenter() {
		return hasUserCenter;
	}

	public static boolean hasAppBBS() {
		return hasAppBBS;
	}

	public static boolean hasSwitchAccount() {
		return hasSwitchAccount;
	}

	public static void setHasSwitchAccount(boolean hasSwitchAccount) {
		DorreLor.hasSwitchAccount = hasSwitchAccount;
	}

	public static boolean hasRealNameRegister() {
		return hasRealNameRegister;
	}

	public static boolean hasAntiAddiction() {
		return hasAntiAddiction;
	}

	public static boolean hasReportRoleInfo() {
		return hasReportRoleInfo;
	}

	public static void setHasReportRoleInfo(boolean hasReportRoleInfo) {
		DorreLor.hasReportRoleInfo = hasReportRoleInfo;
	}

	public static boolean hasExit() {
		return hasExit;
	}

	public static void setHasExit(boolean hasExit) {
		DorreLor.hasExit = hasExit;
	}
}
