/*
 * Lists the user's surveys (UserDemandData) as rows of title, date and state (done or not), and
 * opens QuestionnaireDetailActivity with the tapped survey's id as demandId.
 */
package com.tallenia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.activity.QuestionnaireDetailActivity;
import com.tallenia.bean.UserDemandData;

import java.util.ArrayList;

/**
 * @ClassName: QuestionnaireAdapter
 * @Description: 问卷调查列表适配器
 * 
 */
public class QuestionnaireAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<UserDemandData> demandList;

	/**
	 * Keeps the given list itself, so changes to it show after notifyDataSetChanged.
	 */
	public QuestionnaireAdapter(Context context,
			ArrayList<UserDemandData> mDemandList) {
		mContext = context;
		demandList = mDemandList;
	}

	@Override
	public int getCount() {
		// An empty list shows no rows; a null list throws here.
		return demandList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the UserDemandData itself, not its position.
		return demandList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The holder caches the four child views found at inflation, and recycled rows reuse
			// them.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.questionnaire_item, null);
			viewHolder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.questionnaire_item);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.questionnaire_title);
			viewHolder.date = (TextView) convertView
					.findViewById(R.id.questionnaire_date);
			viewHolder.state = (TextView) convertView
					.findViewById(R.id.questionnaire_state);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Fetched once per bind so the text, the state and the click all refer to the same survey.
		final UserDemandData demand = demandList.get(position);
		viewHolder.title.setText(demand.getTitle());
		viewHolder.date.setText(demand.getCreatedate());
		// 已提交的问卷显示“已完成”
		if (demand.getIsSubmit() == 1) {
			// Both branches set text and color, so a recycled row never keeps the previous
			// survey's state.
			viewHolder.state.setText(R.string.survey_done);
			viewHolder.state.setTextColor(mContext.getResources().getColor(
					R.color.survey_done));
		} else {
			// Any value other than 1, such as 0, counts as not submitted and is shown in red.
			viewHolder.state.setText(R.string.survey_undone);
			viewHolder.state.setTextColor(mContext.getResources().getColor(
					R.color.red));
		}
		// Set on the whole row, replacing the listener from any earlier bind; the detail screen
		// gets only the id, under demandId.
		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						QuestionnaireDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("demandId", demand.getId());
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		LinearLayout itemLayout;
		TextView title;
		TextView date;
		TextView state;
	}
}
