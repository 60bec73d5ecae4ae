/*
 * A lesson category in AllCourseRetData.knowledgeList (note the upper-case NAME key).
 */
package com.tallenia.bean;

public class KnowledgeListData {
	private String id;
	private String NAME;

	public KnowledgeListData() {
	}

	public String getId() {
		return id;
	}

	public String getNAME() {
		return NAME;
	}
}
