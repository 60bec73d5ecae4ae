/*
 * A message of the user (an element of NoticeRetData.list); id is also the noticeid of
 * NoticeDetailActivity. createdate is "yyyy-MM-dd HH:mm:ss".
 */
package com.tallenia.bean;

public class NoticeData {
	private String id;
	private String title;
	private String createdate;

	public NoticeData() {
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCreatedate() {
		return createdate;
	}
}
