/*
 * An exam of the user, shown by ExaminationAdapter. The entry times are "yyyy-MM-dd HH:mm:ss";
 * fullMark (the user's score) and passMark are whole numbers as text; yetjoincount attempts are
 * used of joinCount; MARK_STATUS "1" means the score is published.
 */
package com.tallenia.bean;

public class AllExamsData {
	private String examId;
	private String title;
	private String entertimeBegin;
	private String entertimeEnd;
	private String fullMark;
	private String passMark;
	private int yetjoincount;
	private int joinCount;
	private String MARK_STATUS;

	public AllExamsData() {
	}

	public String getExamId() {
		return examId;
	}

	public String getTitle() {
		return title;
	}

	public String getEntertimeBegin() {
		return entertimeBegin;
	}

	public String getEntertimeEnd() {
		return entertimeEnd;
	}

	public String getFullMark() {
		return fullMark;
	}

	public String getPassMark() {
		return passMark;
	}

	public int getYetjoincount() {
		return yetjoincount;
	}

	public int getJoinCount() {
		return joinCount;
	}

	public String getMARK_STATUS() {
		return MARK_STATUS;
	}
}
