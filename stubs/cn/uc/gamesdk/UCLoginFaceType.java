/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): the kind of login screen.
 */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET, USE_STANDARD
}
