/*
 * Answer of exam.doFindAllExams: the user's exams.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class AllExamsRetData {
	private ArrayList<AllExamsData> examList;

	public AllExamsRetData() {
	}

	public ArrayList<AllExamsData> getExamList() {
		return examList;
	}
}
