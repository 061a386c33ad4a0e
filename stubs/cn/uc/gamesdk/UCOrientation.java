/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): the screen's orientation.
 */
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE, PORTRAIT
}
