/*
 * Lists QuestionCategoryData questions as item_knowledge rows showing only the name, and opens
 * QuestionCategoryFourDetail for the tapped row, passing its id as qid.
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
import com.tallenia.activity.QuestionCategoryFourDetail;
import com.tallenia.bean.QuestionCategoryData;
import com.tallenia.util.MyApplication;

import java.util.ArrayList;

/**
 * 常见问题-问题列表适配器
 */
public class QuestionCategoryFourListAdapter extends BaseAdapter {

	private ArrayList<QuestionCategoryData> questionList;
	private Context mContext;

	public QuestionCategoryFourListAdapter(Context context,
			ArrayList<QuestionCategoryData> qlist) {
		mContext = context;
		questionList = qlist;
	}

	@Override
	public int getCount() {
		// Throws if the list is null; an empty list gives an empty view.
		return questionList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the question.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are looked up only on inflation and cached in the tag; recycled rows reuse them.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(MyApplication.getmContext())
					.inflate(R.layout.item_knowledge, null);
			viewHolder.questionName = (TextView) convertView
					.findViewById(R.id.tv_knowledge);
			viewHolder.questionLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_mycouse_item);
			viewHolder.ivImage = (ImageView) convertView
					.findViewById(R.id.iv_courseimage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.questionName.setText(questionList.get(position)
				.getQuestionName());
		// Hidden on every bind, since the shared row layout carries an icon this list does not
		// show.
		viewHolder.ivImage.setVisibility(View.GONE);
		// The listener is reset on each bind and reads the final position at tap time, so a
		// recycled row opens its current question; row 0 sends questionList.get(0).getId() as qid.
		viewHolder.questionLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext,
						QuestionCategoryFourDetail.class);
				Bundle bdata = new Bundle();
				bdata.putString("qid", questionList.get(position).getId());
				intent.putExtras(bdata);
				mContext.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		TextView questionName;
		RelativeLayout questionLayout;
		ImageView ivImage;
	}

}
