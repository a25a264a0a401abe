/*
 * Read-only view over a pay request the page sends as JSON, parsed once in the constructor. Each
 * getter reads one key and gives null when that key is absent.
 */
package com.evtalix.channel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏页面发来的支付请求（JSON），缺少的键读作null。
 */
public class PayParam {
	private final JSONObject json;

	public PayParam(String json) throws JSONException {
		this.json = new JSONObject(json);
	}

	public String getMoney() {
		return json.optString("money", null);
	}

	public String getOrderId() {
		return json.optString("orderId", null);
	}

	public String getProductName() {
		return json.optString("productName", null);
	}

	public String getProductId() {
		return json.optString("productId", null);
	}

	/**
	 * Keys are case-sensitive and lower-case here, unlike RoleInfo, so a serverName key reads as
	 * null.
	 */
	public String getServername() {
		return json.optString("servername", null);
	}

	public String getRolename() {
		return json.optString("rolename", null);
	}

	public String getRoleid() {
		return json.optString("roleid", null);
	}

	public String getRolelevel() {
		return json.optString("rolelevel", null);
	}
}
