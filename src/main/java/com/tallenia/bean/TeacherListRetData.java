/*
 * Answer of knowledgeAsk.doFindTeachersByKnowledgeId: the experts of a knowledge category.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class TeacherListRetData {
	private String status;
	private ArrayList<TeacherData> teacherList;

	public TeacherListRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<TeacherData> getTeacherList() {
		return teacherList;
	}
}
