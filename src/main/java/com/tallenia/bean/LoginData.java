package com.tallenia.bean;

/**
 * 登录返回数据
 */
public class LoginData {
	private String status;
	private String tokenCode;
	private String userId;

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
