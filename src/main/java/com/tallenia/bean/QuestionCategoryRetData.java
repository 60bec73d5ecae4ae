/*
 * Answer of knowledgeAsk.doFindQuestionCategory: the sub-categories of an FAQ category.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class QuestionCategoryRetData {
	private ArrayList<QuestionCategoryData> questionCategoryList;

	public QuestionCategoryRetData() {
	}

	public ArrayList<QuestionCategoryData> getQuestionCategoryList() {
		return questionCategoryList;
	}
}
