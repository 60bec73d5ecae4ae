/*
 * Answer of lesson.doFindLessonsByType with type 1: the lessons pushed to the user. The list is
 * handed on without a null check.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class PushCourseRetData {
	private String status;
	private ArrayList<SelfCourseData> lessonList = new ArrayList<SelfCourseData>();

	public PushCourseRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<SelfCourseData> getLessonList() {
		return lessonList;
	}
}
