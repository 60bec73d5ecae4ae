/*
 * Answer of exam.doFindAllTestIdByExamId: the questions of a formal exam or a course test.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class CourseDetailTestRetData {
	private ArrayList<CourseDetailTestData> testList;

	public CourseDetailTestRetData() {
	}

	public ArrayList<CourseDetailTestData> getTestList() {
		return testList;
	}
}
