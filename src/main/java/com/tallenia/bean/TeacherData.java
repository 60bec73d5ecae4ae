/*
 * An expert of a knowledge category (an element of TeacherListRetData.teacherList); photo is an
 * image address.
 */
package com.tallenia.bean;

public class TeacherData {
	private String id;
	private String name;
	private String photo;
	private String remark;

	public TeacherData() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getRemark() {
		return remark;
	}
}
