/*
 * An FAQ entry: a category (QuestionCategoryListAdapter, QuestionCategoryRetData) or a question
 * (QuestionCategoryThirdDetailRetData), with its id and title.
 */
package com.tallenia.bean;

public class QuestionCategoryData {
	private String id;
	private String questionName;

	public QuestionCategoryData() {
	}

	public String getId() {
		return id;
	}

	public String getQuestionName() {
		return questionName;
	}
}
