/*
 * Carries the account uid given to login and switch-account listeners.
 */
package com.lorderen.entity;

public class UserInfo {
	private String uid;

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}
}
