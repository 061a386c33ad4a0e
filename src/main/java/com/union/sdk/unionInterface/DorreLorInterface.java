/*
 * DorreLor loads a subclass and forwards every call to it. A subclass must implement the abstract
 * calls and may override the four empty ones. It reports each outcome through unionCallBack, which
 * holds whatever DorreLor.setDorreLorListener passed.
 */
package com.union.sdk.unionInterface;

import android.app.Activity;

import com.union.sdk.UnionCallBack;
import com.union.sdk.info.ChannelPayInfo;
import com.union.sdk.info.GameRoleInfo;

/**
 * The channel plugin type that DorreLor loads and hands every call to; the calls a channel does
 * not offer do nothing here.
 */
public abstract class DorreLorInterface {

	/**
	 * Null until setUnionCallBack runs, so a subclass that reports before then would throw
	 * NullPointerException.
	 */
	protected UnionCallBack unionCallBack;

	public void setUnionCallBack(UnionCallBack unionCallBack) {
		this.unionCallBack = unionCallBack;
	}

	public abstract void doInit(Activity activity);

	public abstract void doLogin(Activity activity);

	public abstract void doSwitchAccount(Activity activity);

	public abstract void doPayment(Activity activity, ChannelPayInfo channelPayInfo);

	public abstract void doExit(Activity activity);

	public abstract void doResume(Activity activity);

	public abstract void doPause(Activity activity);

	public abstract void doReportRoleInfo(Activity activity, GameRoleInfo gameRoleInfo);

	public abstract void doShowAppBBS(Activity activity);

	public abstract void doDestory(Activity activity);

	/**
	 * Channels without a user center can leave this empty, and the call then does nothing.
	 */
	public void doShowUserCenter(Activity activity) {
	}

	public void doRealNameRegister(Activity activity) {
	}

	public void doAntiAddiction(Activity activity) {
	}

	public void doStop(Activity activity) {
	}
}
