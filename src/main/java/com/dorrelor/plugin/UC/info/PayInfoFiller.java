/*
 * Copies a generic channel payment request, the UC platform settings and the union order id into a
 * UcPayInfo that the caller supplies and this method changes in place.
 */
package com.dorrelor.plugin.UC.info;

import com.union.sdk.info.ChannelPayInfo;

public class PayInfoFiller {

	public static void fillPayInfo(ChannelPayInfo cpi,
					UcPlatformInfo platformInfo,String unionOrderId,UcPayInfo payInfo) {
		payInfo.setAllowContinuousPay(true);
		// The price is multiplied by the count as ints, so a very large product can overflow
		// before the division below.
		int amount = cpi.getItemPrice() * cpi.getItemCount();
		// With price 600 and count 2 the product is 1200, so the amount set is 12.0.
		payInfo.setAmount(amount / 100.0F);
		payInfo.setGrade(cpi.getChannelUserInfo().getGameRoleInfo().getLevel());
		payInfo.setNotifyUrl(platformInfo.getBackUrl());
		payInfo.setRoleId(cpi.getChannelUserInfo().getGameRoleInfo().getRoleId());
		payInfo.setRoleName(cpi.getChannelUserInfo().getGameRoleInfo().getRoleName());
		payInfo.setServerId(platformInfo.getServerId());
		payInfo.setTransactionNumCP(unionOrderId);
	}
}
