/*
 * Read-only view over the role JSON the page sends, parsed once in the constructor. Getters give
 * null for an absent key and the text form of a number, so roleLevel:7 gives "7".
 */
package com.evtalix.channel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏页面发来的角色信息（JSON），缺少的键读作null。
 */
public class RoleInfo {
	private final JSONObject json;

	public RoleInfo(String json) throws JSONException {
		this.json = new JSONObject(json);
	}

	public String getServerId() {
		return json.optString("serverId", null);
	}

	public String getServerName() {
		return json.optString("serverName", null);
	}

	public String getRoleName() {
		return json.optString("roleName", null);
	}

	public String getRoleId() {
		return json.optString("roleId", null);
	}

	public String getRoleLevel() {
		return json.optString("roleLevel", null);
	}
}
