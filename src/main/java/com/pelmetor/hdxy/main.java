/*
 * Activity that drives DorreLor for the Lua game and reports SDK results back to Lua as string
 * events. In onCreate it stores itself in a static field, hands itself to CDorreLor, registers the
 * SDK listener and starts init. The static Union methods post their CDorreLor call to the UI
 * thread. Results flow from the listener through DealCallBack to one handler per callback type,
 * then to __onUserEvent on the GL thread. Events are colon-separated strings such as
 * login:Success:uid:plAppId:channelId:token, or JSON for init. Every static method needs onCreate
 * to have run first, because each one goes through currentActivity.
 */
package com.pelmetor.hdxy;

import android.os.Bundle;
import android.util.Log;

import cn.torberia.games.game;

import com.union.sdk.UnionCallBack;
import com.union.sdk.DorreLor;
import com.union.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.union.sdk.config.DorreLorStatusCode;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that links the DorreLor to Lua; the SDK results reach Lua as strings through
 * __onUserEvent.
 */
public class main extends game {
	/**
	 * True from the moment doInit is issued until an INIT callback arrives or doInit throws. While
	 * it is set, UnionInit will not start another init.
	 */
	private static boolean isDoingInit = false; 
	
	/**
	 * Set once a caller passes finishLuaInitSuccess to UnionInit. Until then SendToLua drops its
	 * events.
	 */
	private static boolean finishLuaInit = false; 
	
	/**
	 * UnionInit compares its argument with these values: 1 marks the Lua side ready, while 0 (used
	 * by onCreate) does not.
	 */
	private static int finishLuaInitSuccess = 1;
	
	private static int unFinishLuaInitSuccess = 0;
	
	/**
	 * Static so that the static Union methods can reach the activity. Each onCreate overwrites it.
	 */
	private static main currentActivity = null;
	
	/**
	 * Gated path used only for init results. The other handlers use CallLua, which always posts
	 * its event.
	 */
	public void SendToLua(String event){
		if(finishLuaInit){
			CallLua(event);
		}
	}

	/**
	 * Posts to the GL thread, where the Cocos2dx Lua bridge is called. The event string is passed
	 * unchanged as the single argument of the global Lua function __onUserEvent.
	 */
	private void CallLua(final String event){
		this.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("__onUserEvent", event);
			}
		});
		
	}
	
	
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		
		currentActivity = this;
		
		// Must come before UnionInit below, because doInit hands this stored activity to the SDK.
		CDorreLor.setCurrentActivity(this);

		try {
			// Without an SDK instance, no listener is registered and init is never started here.
			if (DorreLor.getInstance() != null) {
				DorreLor.getInstance().setDorreLorListener(new UnionCallBack() {

					@Override
					public void callBack(CALL_BACK_TYPE callBackType,
							int code, String message, String data) {

						Log.d("callBackType = ", callBackType.toString());
						Log.d("message = ", message);
						Log.d("code = ", code + "");
						// The message is only logged; the handlers get the type, code and data.
						DealCallBack(callBackType, code, data);
					}
				});
				// Passing 0 starts init without marking Lua ready, so SendToLua drops the INIT
				// result. A later UnionInit(1) call then finds isInit true and sends the init data
				// itself.
				UnionInit(unFinishLuaInitSuccess);
			}

		} catch (Exception ex) {
			Log.d("", ex.toString());
		}

	}

	/**
	 * Each callback type matches at most one of these independent branches, and types with no
	 * branch are ignored.
	 */
	private void DealCallBack(CALL_BACK_TYPE callBackType, int code, String data) {	
		
		if(callBackType == CALL_BACK_TYPE.INIT){
			// Cleared first so that a later UnionInit call can retry after a failed init.
			isDoingInit = false;
			DealUnionInit(code);
		}
		
		if (callBackType == CALL_BACK_TYPE.LOGIN) {
			DealUnionLogin(code, data);
		}

		if (callBackType == CALL_BACK_TYPE.SWITCH_ACCOUNT) {
			DealUnionSwitchAccount(code, data);
		}

		if (callBackType == CALL_BACK_TYPE.PAYMENT) {
			DealUnionPayment(code, data);
		}
		
		if (callBackType == CALL_BACK_TYPE.ANTI_ADDICTION) {
			DealUnionAntiAddiction(code);
		}
		
		if (callBackType == CALL_BACK_TYPE.EXIT) {
			DealUnionExit(code);
		}
	}
	
	/**
	 * Acts only while logged in. A code that matches none of the three results sends nothing.
	 */
	private void DealUnionAntiAddiction(int code){
		 if(CDorreLor.isLogin()){
			 if(code == DorreLorStatusCode.ANTI_ADDICTION_CODE_MSG.NO_DATA.getCode()){
				 CallLua("antiAddiction:RealNameRegister");
			 }
			 else if(code == DorreLorStatusCode.ANTI_ADDICTION_CODE_MSG.UNDERAGE.getCode()){
				 CallLua("antiAddiction:Underage");
			 }
			 else if(code == DorreLorStatusCode.ANTI_ADDICTION_CODE_MSG.ADULT.getCode()){
				 CallLua("antiAddiction:Adult");
			 }
		 }
	}
	
	private void DealUnionExit(int code){
		 // Any code other than success sends nothing to Lua.
		 if(code == DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode()){
			 CallLua("exit:Success");
		 }
	}
	
	/**
	 * Success sends the init JSON from GetUnionInitData, and every other code, FAIL included,
	 * sends initSDK:Failed. The event goes through SendToLua, so it is dropped until finishLuaInit
	 * is set.
	 */
	private void DealUnionInit(int code) {
		String event = "";
		
		if (code == DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode()) {
			event = GetUnionInitData();
		} else if (code == DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode()) {
			event = "initSDK:Failed";
		} else {
			event = "initSDK:Failed";
		}
		
		SendToLua(event);
	}
	
	/**
	 * A switch is reported only while logged in; otherwise Lua gets login:Failed. SUCCESS reports
	 * the new account in the same login:Success format that DealUnionLogin uses. SUCCESS_TO_LOGIN
	 * instead starts a new login, whose result arrives later as a LOGIN callback.
	 */
	private void DealUnionSwitchAccount(int code, String data) {

		String event = "";
		Log.d("CDorreLor.isLogin() ", CDorreLor.isLogin()+"");
		if (CDorreLor.isLogin()) {
			if (code == DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode()) {
				event = "switchAccount:Cancel";
				Log.d("event = ", event);
				CallLua(event);
			} else if (code == DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS
					.getCode()) {
				try {
		
					// the login data carries the session token, so only its size is logged
					Log.d("jsonData", "length " + data.length());
					JSONObject jsonData = new JSONObject(data);
					
					// Same format that DealUnionLogin builds.
					event = "login" + ":" + "Success" + ":"
							+ jsonData.getString("uid") + ":"
							+ jsonData.getString("plAppId") + ":"
							+ jsonData.getString("channelId") + ":"
							+ jsonData.getString("token");
					Log.d("event = ", "login:Success");
					CallLua(event);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d("JSONException", e.toString());
					event = "login:Failed";
					CallLua(event);
				}
			} else if (code == DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN
					.getCode()) {
				UnionLogin();
			} else if (code == DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_AND_LOGIN
					.getCode()) {
				event = "switchAccount:Success";
				Log.d("event = ", event);
				CallLua(event);
			} else {
				event = "switchAccount:Failed";
				Log.d("event = ", event);
				CallLua(event);
			}
		} else {
			event = "login:Failed";
			Log.d("event = ", event);
			CallLua(event);
		}
	}
	
	/**
	 * A login result counts only when the SDK reports init done; otherwise Lua gets initSDK:Failed
	 * whatever the code. Anything other than CANCEL or a parsable SUCCESS ends as login:Failed.
	 */
	private void DealUnionLogin(int code, String data){
     
		String event = "";
		Log.d("success", "DealUnionLogin");
	
		if (CDorreLor.isInit()) { 
			if (code == DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode()) {
				event = "login:Cancel";
				CallLua(event);
			} else if (code == DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS
					.getCode()) {
				try {
					// the login data carries the session token, so only its size is logged
					Log.d("jsonData", "length " + data.length());
					JSONObject jsonData = new JSONObject(data);
					
					// Example: data {"uid":"u1","plAppId":"p","channelId":"c","token":"t"} gives
					// login:Success:u1:p:c:t. A missing key throws, and Lua gets login:Failed.
					event = "login" + ":" + "Success" + ":"
							+ jsonData.getString("uid") + ":"
							+ jsonData.getString("plAppId") + ":"
							+ jsonData.getString("channelId") + ":"
							+ jsonData.getString("token");
					Log.d("event = ", "login:Success");
					CallLua(event);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.d("JSONException", e.toString());
					event = "login:Failed";
					CallLua(event);
				}
			} else if (code == DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode()) {
				event = "login:Failed";
				CallLua(event);
			} else {
				event = "login:Failed";
				CallLua(event);

			}
		} else {
			event = "initSDK:Failed";
			CallLua(event);
			Log.d("initSDK:Failed",code+"");
		}
	}

	/**
	 * Adds initSDK and currentChannelId to the capability JSON from CDorreLor.GetInitData, giving
	 * {"hasLogin":true,...,"initSDK":"Success","currentChannelId":...}. An empty or unparsable
	 * source yields login:Failed instead.
	 */
	public String GetUnionInitData() {

		String event = "";
		String initData = CDorreLor.GetInitData();

		if (initData != "") {
			JSONObject jsonData;
			try {
				jsonData = new JSONObject(initData);

				jsonData.put("initSDK", "Success");
				jsonData.put("currentChannelId", CDorreLor.getCurrentChannelId());
				Log.d("currentChannelId", CDorreLor.getCurrentChannelId()+"");
				event = jsonData.toString();

			} catch (JSONException e) {
				e.printStackTrace();
				event = "login:Failed";
			}
		} else {
			event = "login:Failed";
		}

		Log.d("event = ", event);

		return event;
	}
		
	/**
	 * CANCEL sends payment:Cancel, and a SUCCESS whose data has all four keys sends the payment
	 * details. Every other outcome sends payment:Faild.
	 */
	private void DealUnionPayment(int code, String data){
		String event = "";
		
		if (code == DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode()) {
			event = "payment:Cancel";
			Log.d("event = ", event);
			CallLua(event);
		} else if (code == DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS
				.getCode()) {
			try {
				JSONObject jsonData = new JSONObject(data);
				
	
					// The event has the form
					// payment:Success:channelOrderId:dorreLorOrderId:amount:channelId; a missing
					// key sends payment:Faild.
					event = "payment:"+"Success"
							+":"+jsonData.getString("channelOrderId")
							+":"+jsonData.getString("dorreLorOrderId")
							+":"+jsonData.getString("amount")
							+":"+jsonData.getString("channelId");
				Log.d("event = ", event);
				CallLua(event);

			
			} catch (JSONException e) {
				e.printStackTrace();
				Log.d("JSONException", e.toString());
				event = "payment:Faild";
				Log.d("event = ", event);
				CallLua(event);
			}
		}
		else if (code == DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR
				.getCode()) {
			event = "payment:Faild";
			Log.d("event = ", event);
			CallLua(event);
		}
		else if (code == DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode()) {
			event = "payment:Cancel";
			Log.d("event = ", event);
			CallLua(event);
		}
		else if (code == DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode()) {
			event = "payment:Faild";
			Log.d("event = ", event);
			CallLua(event);
		}
		else {
			event = "payment:Faild";
			Log.d("event = ", event);
			CallLua(event);
		}
	}

	protected void onPause() {
		super.onPause();
		// The pause, resume, destroy and stop hooks forward to the SDK only when it reports
		// support. Each posts its call to the UI thread through the static activity.
		if (DorreLor.hasPause()) {
			currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CDorreLor.doPause();
				}
			});
		}
	}

	protected void onResume() {
		super.onResume();
		if (DorreLor.hasResume()) {
			currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CDorreLor.doResume();
				}
			});
		}
	}
	
	protected void onDestroy(){
		super.onDestroy();
		if (DorreLor.hasDestory()) {
			currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CDorreLor.doDestory();
				}
			});
		}
	}

	protected void onStop() {
		super.onStop();
		if (DorreLor.hasStop()) {
			currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CDorreLor.doStop();
				}
			});
		}

	}

	public static int UnionGetChannelId(){
		return CDorreLor.getCurrentChannelId();
	}
	
	/**
	 * An argument of 1 marks Lua ready before the checks, so an SDK that is already initialised
	 * sends its init data at once. Otherwise a new init starts unless one is pending; a pending
	 * init reports later through DealUnionInit.
	 */
	public static void UnionInit(final int unionMainInitSuccess) {
		
		currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(unionMainInitSuccess == finishLuaInitSuccess){
					finishLuaInit = true;				
				}
				
				if(CDorreLor.isInit()){
					String initData = currentActivity.GetUnionInitData();
			    	currentActivity.SendToLua(initData);
				}
				else if(isDoingInit){
					
				}
				else{
					// Set before doInit, so a second UnionInit call during init does nothing.
					isDoingInit = true;
					try {
						CDorreLor.doInit();
					} catch (Exception ex) {
						// init did not start: no INIT callback will clear the flag, so clear it here
						isDoingInit = false;
						try {
							
							JSONObject jsonData = new JSONObject();
							jsonData.put("initSDK", "Failed");
							
							String event = jsonData.toString();
							// Sent through CallLua, so this failure reaches Lua even while
							// finishLuaInit is false. It is JSON {"initSDK":"Failed"}, not the
							// plain initSDK:Failed string from DealUnionInit.
							currentActivity.CallLua(event);

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}

		});
	}

	/**
	 * The result arrives as a LOGIN callback, which DealUnionLogin handles.
	 */
	public static void UnionLogin() {
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CDorreLor.doLogin();
			}
		});
	}

	/**
	 * Like the other Union entry points, this only posts the call, and any result comes back
	 * through the listener.
	 */
	public static void UnionUserCenter() {
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CDorreLor.doShowUserCenter();
			}
		});

	}

	/**
	 * Results arrive as SWITCH_ACCOUNT callbacks, which DealUnionSwitchAccount handles.
	 */
	public static void UnionSwitchAccount() {
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CDorreLor.doSwitchAccount();
			}
		});

	}
	
	public static void UnionRealNameRegister(){
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CDorreLor.doRealNameRegister();
			}
		});
	}
	
	/**
	 * The outcome arrives as an ANTI_ADDICTION callback, which reaches Lua only while logged in.
	 */
	public static void UnionAntiAddiction(){
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CDorreLor.doAntiAddiction();
			}
		});
	}

	/*
	itemId 物品编号
	itemName 物品名称 
	cpOrderInfo CP订单号 
	itemCount 物品数量 
	itemPrice 物品价格
	itemDescription 物品描述 
	*/
	public static void UnionPayment(final String itemId, final String itemName,final int itemPrice,
			final int itemCount, final String itemDescription,final String roleId, final String roleName, final String level, final String zoneId,final String zoneName,
			final String payNoticeUrl, final String cpOrderInfo) {
		// Without an SDK instance, the payment is refused at once with payment:Faild. Otherwise
		// the call is posted and its result comes back as a PAYMENT callback.
		try {

			if (DorreLor.getInstance() != null) {
				currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							CDorreLor.doPayment(itemId, itemName, itemPrice,itemCount, itemDescription, roleId, roleName, level, zoneId,
									zoneName, payNoticeUrl, cpOrderInfo);
						} catch (JSONException e) {
							// A JSON failure while building the cp info is only printed, so Lua
							// gets no payment event for that attempt.
							e.printStackTrace();
						}
					}
				});
			} else {
				String event = "payment:Faild";
				Log.d("event = ", event);
				currentActivity.CallLua(event);
					
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * zoneId and zoneName fill CDorreLor's serverId and serverName parameters.
	 */
	public static void UnionReportRoleInfo(final String roleId, final String roleName,final String level,final String zoneId,final String zoneName) {
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CDorreLor.doReportRoleInfo(roleId, roleName, level, zoneId, zoneName);
			}
		});
	}
	
	/**
	 * Only a successful EXIT callback reaches Lua, as exit:Success.
	 */
	public static void UnionExit(){
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CDorreLor.doExit();
			}
		});
	}

}
