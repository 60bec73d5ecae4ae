/*
 * A reply in a forum theme (an element of BBAReplyListRetData.themeReplyList). createdate is
 * "yyyy-MM-dd HH:mm:ss".
 */
package com.tallenia.bean;

public class BBSReplyData {
	private String id;
	private String userName;
	private String replyRemark;
	private String createdate;

	public BBSReplyData() {
	}

	public String getId() {
		return id;
	}

	public String getUserName() {
		return userName;
	}

	public String getReplyRemark() {
		return replyRemark;
	}

	public String getCreatedate() {
		return createdate;
	}
}
