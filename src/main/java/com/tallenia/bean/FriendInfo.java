/*
 * A user found by the friend search, also kept as a row of the local KJDB (id is its key).
 * IsFriend: 1 friend, 0 not a friend, else applied.
 */
package com.tallenia.bean;

public class FriendInfo {
	public String id;
	public int IsFriend;
	private String userName;

	public FriendInfo() {
	}

	public String getUserName() {
		return userName;
	}
}
