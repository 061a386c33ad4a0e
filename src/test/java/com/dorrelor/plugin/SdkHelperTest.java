/*
 * Calls SdkHelper's two reply parsers directly with replies built as strings. The init reply
 * carries the mainChannel settings plus a state code; the login reply carries a state code plus a
 * uid and token. Both tests check that a reply is applied only when state.code is "0", and that a
 * rejected reply leaves its target unchanged.
 */
package com.dorrelor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;

import com.dorrelor.plugin.UC.info.UcPlatformInfo;
import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.info.ChannelPlatformInfo;
import com.union.sdk.info.ChannelUserInfo;
import com.union.sdk.info.PLPlatformInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the plugin reads the union server's replies by. */
@RunWith(RobolectricTestRunner.class)
public class SdkHelperTest {

	/**
	 * %s takes the state code. Every setting is a string, even the numeric ones, e.g. serverid "9"
	 * comes back from getServerId as the int 9.
	 */
	private static final String MAIN_CHANNEL = "{\"data\":{\"channelData\":{\"mainChannel\":{\"cpid\":\"7\","
			+ "\"gameid\":\"8\",\"serverid\":\"9\",\"backurl\":\"b\",\"orientation\":\"1\",\"logscreen\":\"0\","
			+ "\"debugmode\":\"1\",\"chargequery\":\"0\",\"switchaccount\":\"1\",\"levellog\":\"1\"}}},"
			+ "\"state\":{\"code\":\"%s\"}}";

	@Test
	public void initReplyFillsTheChannelSettingsOnlyWithCodeZero() throws Exception {
		final List<CALL_BACK_TYPE> callBacks = new ArrayList<CALL_BACK_TYPE>();
		// Records every callback type it receives, so the test can prove that handleInitResponse
		// calls none.
		UnionCallBack callBack = new UnionCallBack() {
			@Override
			public void callBack(CALL_BACK_TYPE callBackType, int code, String message, String data) {
				callBacks.add(callBackType);
			}
		};
		UcPlatformInfo info = new UcPlatformInfo();
		// Code "1" returns false, leaves getGameParamInfo null and calls no callback.
		assertFalse(SdkHelper.handleInitResponse(String.format(MAIN_CHANNEL, "1"), info, callBack,
				new ChannelPlatformInfo(), new PLPlatformInfo()));
		assertNull(info.getGameParamInfo());
		assertTrue(callBacks.isEmpty());

		// The same info object is reused, so these asserts also show that the failed attempt above
		// left nothing behind.
		assertTrue(SdkHelper.handleInitResponse(String.format(MAIN_CHANNEL, "0"), info, callBack,
				new ChannelPlatformInfo(), new PLPlatformInfo()));
		// Mappings the test pins: orientation "1" gives PORTRAIT, logscreen "0" gives
		// USE_STANDARD, debugmode "1" gives debug mode on with log level WARN, chargequery "0"
		// gives false and switchaccount "1" gives true.
		assertEquals(9, info.getServerId());
		assertEquals(UCOrientation.PORTRAIT, info.getOrientation());
		assertEquals(UCLoginFaceType.USE_STANDARD, info.getLoginFaceType());
		assertEquals(UCLogLevel.WARN, info.getLogLevel());
		assertTrue(info.isDebugMode() && info.isSwitchAccount() && !info.isChargeQuery());
		// A successful parse calls no callback either.
		assertTrue(callBacks.isEmpty());
	}

	@Test
	public void loginReplyFillsTheUserOnlyWithCodeZeroAndData() {
		ChannelUserInfo user = new ChannelUserInfo();
		// A nonzero code fails even though uid and token are present.
		assertFalse(SdkHelper.parseLoginResponse("{\"state\":{\"code\":\"2\"},\"data\":{\"uid\":\"u\",\"token\":\"t\"}}", user));
		// Code "0" without data fails too; the null check below shows that neither failure wrote
		// to the user.
		assertFalse(SdkHelper.parseLoginResponse("{\"state\":{\"code\":\"0\"}}", user));
		assertNull(user.getUserId());
		assertTrue(SdkHelper.parseLoginResponse("{\"state\":{\"code\":\"0\"},\"data\":{\"uid\":\"u\",\"token\":\"t\"}}", user));
		assertEquals("u", user.getUserId());
		assertEquals("t", user.getToken());
	}
}
