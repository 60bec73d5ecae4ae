/*
 * Answer of lesson.doFindAllOpenLessons without knowledgeId: all open lessons plus the categories
 * for the category pop-up. Both lists are read without a null check.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class AllCourseRetData {
	private String status;
	private ArrayList<CourseListData> lessonList = new ArrayList<CourseListData>();
	private ArrayList<KnowledgeListData> knowledgeList = new ArrayList<KnowledgeListData>();

	public AllCourseRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<CourseListData> getLessonList() {
		return lessonList;
	}

	public ArrayList<KnowledgeListData> getKnowledgeList() {
		return knowledgeList;
	}
}
