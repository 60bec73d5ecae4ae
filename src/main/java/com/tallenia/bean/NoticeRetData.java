/*
 * Answer of message.getMessageList: the user's messages.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class NoticeRetData {
	private ArrayList<NoticeData> list;

	public NoticeRetData() {
	}

	public ArrayList<NoticeData> getList() {
		return list;
	}
}
