/*
 * A survey of the user (an element of UserDemandRetData.demandList). id is the demandId of
 * QuestionnaireDetailActivity; isSubmit is 1 once the user has submitted it, else 0.
 */
package com.tallenia.bean;

public class UserDemandData {
	private String id;
	private String title;
	private String createdate;
	private int isSubmit;

	public UserDemandData() {
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCreatedate() {
		return createdate;
	}

	public int getIsSubmit() {
		return isSubmit;
	}
}
