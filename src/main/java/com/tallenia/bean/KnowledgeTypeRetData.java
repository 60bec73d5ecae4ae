/*
 * Answer of exam.getKnowledgeList: a level of the knowledge-category tree.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class KnowledgeTypeRetData {
	private String status;
	private ArrayList<KnowledgeTypeData> list;

	public KnowledgeTypeRetData() {
	}

	public String getStatus() {
		return status;
	}

	public ArrayList<KnowledgeTypeData> getList() {
		return list;
	}
}
