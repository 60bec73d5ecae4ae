/*
 * Answer of lesson.doFindLessonHours: the lesson's chapters, its courseware type (kjType: 6 video,
 * 10 live, 4 H5) and its test (examId, examTitle; "" when the lesson has none).
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class LessonHourRetData {
	private String status;
	private int kjType;
	private String examId;
	private String examTitle;
	private ArrayList<LessonHourData> lessonHourList = new ArrayList<LessonHourData>();

	public String getStatus() {
		return status;
	}

	public int getKjType() {
		return kjType;
	}

	public String getExamId() {
		return examId;
	}

	public String getExamTitle() {
		return examTitle;
	}

	public ArrayList<LessonHourData> getLessonHourList() {
		return lessonHourList;
	}
}
