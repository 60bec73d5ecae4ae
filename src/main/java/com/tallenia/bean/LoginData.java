/*
 * Answer of login.doLogin. On failure the app reads msg from the raw answer, not from here.
 */
package com.tallenia.bean;

public class LoginData {
	private String status;
	private String tokenCode;
	private String userId;

	public LoginData() {
	}

	public String getStatus() {
		return status;
	}

	public String getTokenCode() {
		return tokenCode;
	}

	public String getUserId() {
		return userId;
	}
}
