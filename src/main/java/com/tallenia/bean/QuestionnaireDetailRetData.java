/*
 * Answer of demand.doFindDemandInfo: the questions of a survey. The list is read without a null
 * check.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class QuestionnaireDetailRetData {
	private ArrayList<QuestionnaireDetailData> demandList = new ArrayList<QuestionnaireDetailData>();

	public QuestionnaireDetailRetData() {
	}

	public ArrayList<QuestionnaireDetailData> getDemandList() {
		return demandList;
	}
}
