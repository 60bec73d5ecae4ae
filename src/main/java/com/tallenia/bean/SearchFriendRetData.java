/*
 * Answer of communicate.doFindUserInfoByName: the users whose name matches.
 */
package com.tallenia.bean;

import java.util.List;

public class SearchFriendRetData {
	private List<FriendInfo> userList;

	public SearchFriendRetData() {
	}

	public List<FriendInfo> getUserList() {
		return userList;
	}
}
