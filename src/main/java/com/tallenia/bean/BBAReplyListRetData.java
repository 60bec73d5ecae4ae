/*
 * Answer of bbs.doFindThemeReply: the author of a forum theme and its replies. The list is handed
 * on without a null check.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class BBAReplyListRetData {
	private String userName;
	private ArrayList<BBSReplyData> themeReplyList = new ArrayList<BBSReplyData>();

	public BBAReplyListRetData() {
	}

	public String getUserName() {
		return userName;
	}

	public ArrayList<BBSReplyData> getThemeReplyList() {
		return themeReplyList;
	}
}
