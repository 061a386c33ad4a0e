/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): which of the SDK's
 * features the game turns on.
 */
package cn.uc.gamesdk.info;

public class FeatureSwitch {

	private boolean payHistoryEnabled;

	private boolean logoutEnabled;

	public FeatureSwitch(boolean payHistoryEnabled, boolean logoutEnabled) {
		this.payHistoryEnabled = payHistoryEnabled;
		this.logoutEnabled = logoutEnabled;
	}
}
