/*
 * Holds a role's id, name, level and zone id and name, all as text. AccountTest shows the five
 * values reaching the UC SDK's loginGameRole, where level appears as roleLevel.
 */
package com.union.sdk.info;

/**游戏角色信息
 */
public class GameRoleInfo {

	private String roleId;

	private String roleName;

	/**
	 * Text, not a number: AccountTest passes "17".
	 */
	private String level;

	private String zoneId;

	private String zoneName;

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

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}
}
