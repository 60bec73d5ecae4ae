/*
 * Binds BBSReplyData to qa_item rows showing each reply's user name, text and date; views are
 * found once per inflated row and kept in its tag for reuse.
 */
package com.tallenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.bean.BBSReplyData;
import com.tallenia.util.MyApplication;

import java.util.ArrayList;

/**
 * 问答详情-回复列表适配器
 */
public class QADetailAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<BBSReplyData> replyList;

	public QADetailAdapter(Context context, ArrayList<BBSReplyData> mReplyList) {
		mContext = context;
		replyList = mReplyList;
	}

	@Override
	public int getCount() {
		return replyList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the reply.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// With no parent given, the layout's own root parameters are dropped and the list
			// supplies defaults.
			convertView = LayoutInflater.from(MyApplication.getmContext())
					.inflate(R.layout.qa_item, null);
			viewHolder.replyName = (TextView) convertView.findViewById(R.id.qa_title);
			viewHolder.replyRemark = (TextView) convertView.findViewById(R.id.qa_desc);
			// The time view is shown here, while the expert list hides it in the same layout.
			viewHolder.replyTime = (TextView) convertView.findViewById(R.id.qa_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.replyName.setText(replyList.get(position).getUserName());
		viewHolder.replyRemark.setText(replyList.get(position).getReplyRemark());
		viewHolder.replyTime.setText(replyList.get(position).getCreatedate());
		return convertView;
	}

	class ViewHolder {
		TextView replyName;
		TextView replyRemark;
		TextView replyTime;
	}
}
