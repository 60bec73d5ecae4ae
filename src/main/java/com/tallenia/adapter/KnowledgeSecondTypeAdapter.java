/*
 * Lists the sub-categories (KnowledgeTypeData) of a mock-test category as rows of name and cycled icon,
 * each with the labels enter_examdetail, which opens the category's mock test in ThePapersActivity, and
 * look_examdetail, which opens its report in MockExamReportActivity (KnowledgeSecondProfessTypeAdapter
 * opens the practice screens instead).
 */
package com.tallenia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.activity.MockExamReportActivity;
import com.tallenia.activity.ThePapersActivity;
import com.tallenia.bean.KnowledgeTypeData;
import com.tallenia.util.MyApplication;

import java.util.ArrayList;

/**
 * @ClassName: KnowledgeSecondTypeAdapter
 * @Description: 模拟考试-二级目录适配器
 * 
 */
public class KnowledgeSecondTypeAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<KnowledgeTypeData> lessonList;
	/** 进入的答题界面和报告界面 */
	private Class<?> papersActivity, reportActivity;

	/**
	 * Public form used for mock tests; it fixes the two launch targets and delegates.
	 */
	public KnowledgeSecondTypeAdapter(Context context,
			ArrayList<KnowledgeTypeData> mLessonList) {
		this(context, mLessonList, ThePapersActivity.class, MockExamReportActivity.class);
	}

	/**
	 * Package-private so a subclass can swap in other screens while reusing the row binding and
	 * click wiring.
	 */
	KnowledgeSecondTypeAdapter(Context context, ArrayList<KnowledgeTypeData> mLessonList,
			Class<?> papersActivity, Class<?> reportActivity) {
		mContext = context;
		lessonList = mLessonList;
		this.papersActivity = papersActivity;
		this.reportActivity = reportActivity;
	}

	/**
	 * Twelve icons, some repeated, picked by position modulo the length: row 13 uses index 1 (c2),
	 * and row 12 wraps back to index 0 (c1).
	 */
	private int resIds[] = { R.drawable.c1, R.drawable.c2, R.drawable.c4,
			R.drawable.c5, R.drawable.c6, R.drawable.c8, R.drawable.c9,
			R.drawable.c1, R.drawable.c2, R.drawable.c12, R.drawable.c5,
			R.drawable.c8 };

	@Override
	public int getCount() {
		// The list is read on every call, so changes to it show only after notifyDataSetChanged.
		return lessonList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the KnowledgeTypeData.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder viewHolder;
		// The holder caches the four child views so a recycled row skips the lookups.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(MyApplication.getmContext())
					.inflate(R.layout.item_secondzsfl, null);
			viewHolder.ivCourseImage = (ImageView) convertView
					.findViewById(R.id.iv_courseimage);
			viewHolder.courseName = (TextView) convertView
					.findViewById(R.id.tv_describe);
			viewHolder.enterExamdetail = (TextView) convertView
					.findViewById(R.id.enter_examdetail);
			viewHolder.lookExamdetail = (TextView) convertView
					.findViewById(R.id.look_examdetail);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.courseName.setText(lessonList.get(position).getName());
		viewHolder.ivCourseImage.setImageResource(resIds[position
				% resIds.length]);
		// Made visible on every bind, whatever the row's data.
		viewHolder.enterExamdetail.setVisibility(View.VISIBLE);
		viewHolder.lookExamdetail.setVisibility(View.VISIBLE);
		// 进入模拟考试（或专业练习）
		viewHolder.enterExamdetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, papersActivity);
				Bundle bundle = new Bundle();
				// The answer screen gets the sub-category's id as examId and its name as
				// examTitle; an item with id 7 starts papersActivity with examId 7.
				bundle.putString("examId", lessonList.get(position).getId());
				bundle.putString("examTitle", lessonList.get(position).getName());
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		// 查看报告
		viewHolder.lookExamdetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, reportActivity);
				Bundle bundle = new Bundle();
				// The report screen receives the same id, but under the key knowledgeId.
				bundle.putString("knowledgeId", lessonList.get(position).getId());
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView ivCourseImage;
		TextView courseName;
		TextView enterExamdetail;
		TextView lookExamdetail;

	}
}
