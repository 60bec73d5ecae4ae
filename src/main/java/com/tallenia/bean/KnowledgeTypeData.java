/*
 * A node of the knowledge-category tree (an element of KnowledgeTypeRetData.list).
 */
package com.tallenia.bean;

public class KnowledgeTypeData {
	private String id;
	private String name;

	public KnowledgeTypeData() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
