/*
 * Answer of lesson.doFindLessonsByType with type 2: the user's live lessons.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class LiveCourseRetData {
	private String status;
	private ArrayList<SelfCourseData> lessonList;

	public LiveCourseRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<SelfCourseData> getLessonList() {
		return lessonList;
	}
}
