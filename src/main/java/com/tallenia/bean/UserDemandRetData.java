/*
 * Answer of demand.doFindUserDemandByUserId: the user's surveys.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class UserDemandRetData {
	private String status;
	/**
	 * Left null when the answer has no demandList key, since no empty list is preset here as in
	 * PushCourseRetData.
	 */
	private ArrayList<UserDemandData> demandList;

	public UserDemandRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<UserDemandData> getDemandList() {
		return demandList;
	}
}
