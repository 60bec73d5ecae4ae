/*
 * A question as UnitedHomeworkDetailAdapter shows it. TYPE_ID: 1 single choice, 2 multiple choice,
 * 3 true/false.
 */
package com.tallenia.bean;

public class UnitedTestData {
	private int TYPE_ID;
	private String QUESTION;
	private OptionsData OPTIONS;

	public UnitedTestData() {
	}

	public int getTYPE_ID() {
		return TYPE_ID;
	}

	public String getQUESTION() {
		return QUESTION;
	}

	public OptionsData getOPTIONS() {
		return OPTIONS;
	}
}
