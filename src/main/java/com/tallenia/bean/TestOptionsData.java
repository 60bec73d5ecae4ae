/*
 * An option of a survey question; its ID is sent as the answer.
 */
package com.tallenia.bean;

public class TestOptionsData {
	private String ID;
	private String TERM_TITLE;

	public TestOptionsData() {
	}

	public String getID() {
		return ID;
	}

	public String getTERM_TITLE() {
		return TERM_TITLE;
	}
}
