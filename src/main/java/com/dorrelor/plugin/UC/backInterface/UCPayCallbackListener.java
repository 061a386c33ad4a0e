/*
 * Receives the UC SDK's payment result and turns it into a PAYMENT callback on the UnionCallBack:
 * failure, success with order details, or cancel. The UcPayInfo from the request is kept so the
 * success payload can carry the union order id beside UC's own order id and amount.
 */
package com.dorrelor.plugin.UC.backInterface;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.union.sdk.UnionCallBack;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.union.sdk.info.BackCPPayInfo;
import com.union.sdk.utils.LogUtil;
import com.union.sdk.utils.StringUtil;
import com.dorrelor.plugin.UC.info.UcPayInfo;

import org.json.JSONException;

public class UCPayCallbackListener implements UCCallbackListener {

	UnionCallBack unionCallBack;
	UcPayInfo ucPayInfo;

	@Override
	public void callback(int code, Object data) {
		// A value that is not an OrderInfo throws here, while null passes through and only blocks
		// the success branch.
		handleResult(code, (OrderInfo) data);
	}

	/**
	 * 支付回调
	 * 
	 * @param statusCode
	 *            支付状态码
	 * @param orderInfo
	 *            订单信息
	 */
	public void handleResult(int statusCode, OrderInfo orderInfo) {
		// The three checks are separate ifs but test different codes, so at most one fires; any
		// other code, or 0 with a null order, gives no callback.
		if (statusCode == -10) { // 错误码标识充值失败
			unionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.FAIL.getCode(),
					COMMON_CODE_MSG.FAIL.getMessage(), null);
		}
		if (statusCode == 0 && orderInfo != null) {// 错误码标识充值成功，充值金额、订单号如下
			String orderId = orderInfo.getOrderId();
			float amount = orderInfo.getOrderAmount();
			
			BackCPPayInfo backCPPayInfo = new BackCPPayInfo();
			// The float amount is turned into text with Java's float formatting, so an amount of 6
			// becomes "6.0".
			backCPPayInfo.setAmount("" + amount);
			backCPPayInfo.setChannelId(1008);
			backCPPayInfo.setChannelOrderId(orderId);
			// The union order id comes from the request's transaction number; the UC order id read
			// above is the channel's.
			backCPPayInfo.setDorreLorOrderId(ucPayInfo.getTransactionNumCP());
			
			try {
				// The payload is the "data" field of the serialized bean read as a string; if that
				// lookup throws, the error is only logged and the caller gets no PAYMENT callback.
				unionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.SUCCESS.getCode(),
						COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPPayInfo)
								.getString("data"));
			} catch (JSONException e) {
				LogUtil.logError("UCPayCallbackListener - handleResult, e: "+e.toString());
			}
		}
		if (statusCode == -500) { // 错误码标识用户点取消（用户没有确认支付）
			unionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.CANCEL.getCode(),
					COMMON_CODE_MSG.CANCEL.getMessage(), null);
		}
	}

	public UCPayCallbackListener(UnionCallBack unionCallBack, UcPayInfo ucPayInfo) {
		this.unionCallBack = unionCallBack;
		this.ucPayInfo = ucPayInfo;
	}
	
}
