/*
 * Static helpers that turn union-SDK data into the shapes the UC SDK accepts: role details become
 * a JSON object for submitExtendData, and a UcPayInfo becomes a PaymentInfo order for pay.
 */
package com.dorrelor.plugin.UC;

import cn.uc.gamesdk.info.PaymentInfo;

import com.union.sdk.UnionCallBack;
import com.union.sdk.info.GameRoleInfo;
import com.union.sdk.utils.LogUtil;
import com.dorrelor.plugin.UC.info.UcPayInfo;

import org.json.JSONObject;

public class UCHelper {

	/**
	 * 填充角色数据
	 */
	public static JSONObject fillRoleData(GameRoleInfo gameRoleInfo,
			JSONObject jsonExData, UnionCallBack callback) {
		// The caller's object is filled in place and also returned; if a put throws, the error is
		// logged and the keys added before it stay, so the returned object can be partial.
		try {
			jsonExData.put("roleId", gameRoleInfo.getRoleId()); // 设置角色ID
			jsonExData.put("roleName", gameRoleInfo.getRoleName()); // 设置角色名
			jsonExData.put("roleLevel", gameRoleInfo.getLevel()); // 设置角色级别
			jsonExData.put("zoneId", gameRoleInfo.getZoneId()); // 设置游戏区服ID
			jsonExData.put("zoneName", gameRoleInfo.getZoneName()); // 设置游戏区服名称
		} catch (Exception e) {
			LogUtil.logError("UCHelper UCGameRoleInfo  e:" + e.toString());
		}
		return jsonExData;
	}
	
	/**
	 * 构造支付所需的订单参数
	 */
	public static PaymentInfo buildPaymentInfo(UcPayInfo payInfo) {
		// Every field is copied straight from payInfo with no checks or conversion, and continuous
		// pay is switched on whatever the request holds.
		PaymentInfo pInfo = new PaymentInfo();
		pInfo.setAllowContinuousPay(true); // 设置是否支持连续充值
		pInfo.setAmount(payInfo.getAmount()); // 设置充值金额
		pInfo.setGrade(payInfo.getGrade()); // 设置充值游戏用户所在游戏内的等级
		pInfo.setNotifyUrl(payInfo.getNotifyUrl()); // 支付结果通知的地址
		pInfo.setRoleId(payInfo.getRoleId());
		pInfo.setRoleName(payInfo.getRoleName());
		pInfo.setServerId(payInfo.getServerId());
		// The CP transaction number set here is what UCPayCallbackListener later returns as the
		// union order id, so both must come from the same UcPayInfo.
		pInfo.setTransactionNumCP(payInfo.getTransactionNumCP());
		return pInfo;
	}
	
}
