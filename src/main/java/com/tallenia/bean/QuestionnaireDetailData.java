/*
 * A survey question. TERM_TYPE: 1 single choice, 2 multiple choice. selectedAnswer is the user's
 * answer, kept on the client.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class QuestionnaireDetailData {
	private String id;
	private int TERM_TYPE;
	private String termTitle;
	private ArrayList<TestOptionsData> testOptionsList;
	private transient String selectedAnswer;

	public QuestionnaireDetailData() {
	}

	public String getId() {
		return id;
	}

	public int getTERM_TYPE() {
		return TERM_TYPE;
	}

	public String getTermTitle() {
		return termTitle;
	}

	public ArrayList<TestOptionsData> getTestOptionsList() {
		return testOptionsList;
	}

	public String getSelectedAnswer() {
		return selectedAnswer;
	}

	public void setSelectedAnswer(String selectedAnswer) {
		this.selectedAnswer = selectedAnswer;
	}
}
