/*
 * Answer of login.doFindMyInfoById: the user's points, rank and photo. integral must be present
 * when status is "success".
 */
package com.tallenia.bean;

public class MyInfoData {
	private String status;
	private Double integral;
	private int ranking;
	private String userPhoto;

	public MyInfoData() {
	}

	public String getStatus() {
		return status;
	}

	public Double getIntegral() {
		return integral;
	}

	public int getRanking() {
		return ranking;
	}

	public String getUserPhoto() {
		return userPhoto;
	}
}
