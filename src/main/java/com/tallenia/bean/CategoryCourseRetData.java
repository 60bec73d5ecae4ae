/*
 * Answer of lesson.doFindAllOpenLessons with a knowledgeId: the open lessons of one category.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class CategoryCourseRetData {
	private String status;
	private ArrayList<CourseListData> lessonList;

	public CategoryCourseRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<CourseListData> getLessonList() {
		return lessonList;
	}
}
