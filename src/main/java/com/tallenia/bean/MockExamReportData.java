/*
 * Answer of exam.userMockExamReport and exam.userProfessionalExamReport: right, wrong and
 * unanswered counts, the total (ANSWERPOINT) and the accuracy in percent (RIGHTPOINT).
 */
package com.tallenia.bean;

public class MockExamReportData {
	private String RIGHT;
	private String WRONG;
	private String UNANSWER;
	private String ANSWERPOINT;
	private String RIGHTPOINT;

	public MockExamReportData() {
	}

	public String getRIGHT() {
		return RIGHT;
	}

	public String getWRONG() {
		return WRONG;
	}

	public String getUNANSWER() {
		return UNANSWER;
	}

	public String getANSWERPOINT() {
		return ANSWERPOINT;
	}

	public String getRIGHTPOINT() {
		return RIGHTPOINT;
	}
}
