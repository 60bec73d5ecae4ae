/*
 * Lists QuestionCategoryData categories as item_knowledge rows of name and icon; tapping a row
 * opens QuestionCategoryThirdDetail with the category's id as questioncategoryId and its name as
 * qname.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.activity.QuestionCategoryThirdDetail;
import com.tallenia.bean.QuestionCategoryData;
import com.tallenia.util.MyApplication;

import java.util.ArrayList;

/**
 * 常见问题-二级分类适配器
 */
public class QuestionCategoryThirdListAdapter extends BaseAdapter {

	private ArrayList<QuestionCategoryData> questionCategoryList;
	private Context mContext;

	/**
	 * Twelve entries, some repeated, cycled by position modulo 12: row 9 gets c12, and row 14 gets
	 * index 2, which is c4.
	 */
	private int[] resIds = { R.drawable.c1, R.drawable.c2, R.drawable.c4,
			R.drawable.c5, R.drawable.c6, R.drawable.c8, R.drawable.c9,
			R.drawable.c1, R.drawable.c2, R.drawable.c12, R.drawable.c5,
			R.drawable.c8, };

	public QuestionCategoryThirdListAdapter(Context context,
			ArrayList<QuestionCategoryData> clist) {
		mContext = context;
		questionCategoryList = clist;
	}

	@Override
	public int getCount() {
		return questionCategoryList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the category.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The holder keeps the three views found at inflation so recycled rows skip the lookups.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(MyApplication.getmContext())
					.inflate(R.layout.item_knowledge, null);
			viewHolder.courseName = (TextView) convertView
					.findViewById(R.id.tv_knowledge);
			viewHolder.courseLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_mycouse_item);
			viewHolder.ivCourseImage = (ImageView) convertView
					.findViewById(R.id.iv_courseimage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.courseName.setText(questionCategoryList.get(position)
				.getQuestionName());
		// Set on every bind so a recycled row never keeps the icon of the row it showed before.
		viewHolder.ivCourseImage.setImageResource(resIds[position
				% resIds.length]);
		// Replaced on each bind; the captured final position makes a recycled row open its current
		// category.
		viewHolder.courseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext,
						QuestionCategoryThirdDetail.class);
				Bundle bdata = new Bundle();
				// Both extras are read from the list at tap time, so the list must still hold that
				// position.
				bdata.putString("questioncategoryId",
						questionCategoryList.get(position).getId());
				bdata.putString("qname",
						questionCategoryList.get(position).getQuestionName());
				intent.putExtras(bdata);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView courseName;
		RelativeLayout courseLayout;
		ImageView ivCourseImage;
	}

}
