/*
 * Answer of lesson.doFindLessonsByType with type 0: the user's self-study lessons.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class SelfCourseRetData {
	private String status;
	private ArrayList<SelfCourseData> lessonList;

	public SelfCourseRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<SelfCourseData> getLessonList() {
		return lessonList;
	}
}
