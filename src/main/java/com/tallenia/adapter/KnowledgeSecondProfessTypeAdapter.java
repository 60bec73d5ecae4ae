/*
 * Lists the sub-categories (KnowledgeTypeData) of a practice category like KnowledgeSecondTypeAdapter, with the
 * labels enter_examdetail opening the category's practice in TheProfessPapersActivity and look_examdetail its
 * report in ProfessionalExamReportActivity.
 */
package com.tallenia.adapter;

import android.content.Context;

import com.tallenia.activity.ProfessionalExamReportActivity;
import com.tallenia.activity.TheProfessPapersActivity;
import com.tallenia.bean.KnowledgeTypeData;

import java.util.ArrayList;

/**
 * @ClassName: KnowledgeSecondProfessTypeAdapter
 * @Description: 专业练习-二级目录适配器
 * 
 */
public class KnowledgeSecondProfessTypeAdapter extends KnowledgeSecondTypeAdapter {

	public KnowledgeSecondProfessTypeAdapter(Context context,
			ArrayList<KnowledgeTypeData> mLessonList) {
		super(context, mLessonList, TheProfessPapersActivity.class, ProfessionalExamReportActivity.class);
	}
}
