/*
 * Answer of exam.getMockExamTestQuestionsNew and exam.getProfessionalExamTestQuestions: the
 * questions of a mock test or a practice.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class AllTestRetData {
	private String status;
	private String msg;
	private ArrayList<AllTestData> testList;

	public AllTestRetData() {
	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<AllTestData> getTestList() {
		return testList;
	}
}
