/*
 * Mutable holder for one UC payment order, holding role and server identity, callback URL, amount
 * and the game's transaction number; PayInfoFiller sets every field.
 */
package com.dorrelor.plugin.UC.info;

/**UC支付信息
 */
public class UcPayInfo {
	
	/**是否允许接着充值: true->允许，false->不允许*/
	private boolean allowContinuousPay;
	
	/**服务器ID*/
	private int serverId;
	
	/**角色ID*/
	private String roleId;
	
	/**角色名*/
	private String roleName;
	
	/**角色等级*/
	private String grade;
	
	/**游戏服务器回调callbackUrl*/
	private String notifyUrl;
	
	/**充值金额*/
	private float amount;
	
	/**游戏服务器交易号*/
	private String transactionNumCP;

	public boolean isAllowContinuousPay() {
		return allowContinuousPay;
	}

	public void setAllowContinuousPay(boolean allowContinuousPay) {
		this.allowContinuousPay = allowContinuousPay;
	}

	public int getServerId() {
		return serverId;
	}

	/**
	 * PayInfoFiller takes this from the platform settings, not from the role info.
	 */
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}
	
	public String getRoleId() {
		return roleId;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getGrade() {
		return grade;
	}

	/**
	 * Holds the role level exactly as the game role info reports it.
	 */
	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}
	
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	
	public float getAmount() {
		return amount;
	}
	
	/**
	 * PayInfoFiller sets this after dividing by 100, so a price of 600 times a count of 2 is
	 * stored as 12.0.
	 */
	public void setAmount(float amount) {
		this.amount = amount;
	}
	
	public String getTransactionNumCP() {
		return transactionNumCP;
	}
	
	/**
	 * PayInfoFiller sets this to the union order id it receives.
	 */
	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}
}
