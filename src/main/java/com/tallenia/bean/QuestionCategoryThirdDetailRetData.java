/*
 * Answer of knowledgeAsk.doFindQuestionsByCategoryId: the questions of an FAQ category.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class QuestionCategoryThirdDetailRetData {
	private ArrayList<QuestionCategoryData> questionList;

	public QuestionCategoryThirdDetailRetData() {
	}

	public ArrayList<QuestionCategoryData> getQuestionList() {
		return questionList;
	}
}
