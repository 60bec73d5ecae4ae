/*
 * Binds a list of TeacherData to qa_item rows, each showing the teacher's name and remark with the
 * time field hidden.
 */
package com.tallenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.bean.TeacherData;
import com.tallenia.util.MyApplication;

import java.util.ArrayList;

/**
 * 答疑频道-专家列表适配器
 */
public class KnowledgeSecondAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<TeacherData> teacherList;

	public KnowledgeSecondAdapter(Context context,
			ArrayList<TeacherData> mTeacherList) {
		mContext = context;
		teacherList = mTeacherList;
	}

	@Override
	public int getCount() {
		return teacherList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the TeacherData; callers must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Views are looked up only when a row is first inflated and are cached in its tag;
		// recycled rows reuse the holder and only get new text.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(MyApplication.getmContext())
					.inflate(R.layout.qa_item, null);
			viewHolder.teacherName = (TextView) convertView
					.findViewById(R.id.qa_title);
			viewHolder.teacherRemark = (TextView) convertView
					.findViewById(R.id.qa_desc);
			// Hidden once at inflation; this adapter never shows it, so recycled rows keep it
			// hidden.
			convertView.findViewById(R.id.qa_time).setVisibility(View.GONE);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.teacherName.setText(teacherList.get(position).getName());
		viewHolder.teacherRemark.setText(teacherList.get(position).getRemark());
		return convertView;
	}

	class ViewHolder {
		TextView teacherName;
		TextView teacherRemark;
	}
}
