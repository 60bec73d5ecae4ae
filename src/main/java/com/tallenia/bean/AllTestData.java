/*
 * A mock-test or practice question. TYPE_ID: 1 single choice, 2 multiple choice, 3 true/false.
 * SUCCESSANSWER is the right letter (practice only); selectedAnswer is the user's answer, kept on
 * the client.
 */
package com.tallenia.bean;

public class AllTestData {
	private String ID;
	private int TYPE_ID;
	private String QUESTION;
	private OptionsData OPTIONS;
	private String SUCCESSANSWER;
	private transient String selectedAnswer;

	public AllTestData() {
	}

	public String getID() {
		return ID;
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

	public String getSUCCESSANSWER() {
		return SUCCESSANSWER;
	}

	public String getSelectedAnswer() {
		return selectedAnswer;
	}

	public void setSelectedAnswer(String selectedAnswer) {
		this.selectedAnswer = selectedAnswer;
	}
}
