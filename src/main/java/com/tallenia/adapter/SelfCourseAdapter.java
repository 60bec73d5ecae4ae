/*
 * Binds SelfCourseData lessons to live_course rows showing the name, a remote image, the lesson
 * hour, the browse count and the date part of the creation time. A course-type number given at
 * construction is not used for display; it is passed on when a row is tapped. Rows are inflated
 * once, their children are cached in a tagged ViewHolder, and each row is rebound on reuse. A tap
 * starts CourseDetailActivity with the lesson's id, its name, a fixed flag of 1 and that course
 * type.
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
import com.tallenia.activity.CourseDetailActivity;
import com.tallenia.bean.SelfCourseData;
import com.tallenia.util.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * @ClassName: SelfCourseAdapter
 * 
 */
public class SelfCourseAdapter extends BaseAdapter {

	private Context mContext;
	// 专家课程/内训课程/外训课程的标号
	private int courseType;
	private ArrayList<SelfCourseData> lessonList;

	public SelfCourseAdapter(Context context,
			ArrayList<SelfCourseData> mLessonList, int ctype) {
		mContext = context;
		lessonList = mLessonList;
		courseType = ctype;
	}

	@Override
	public int getCount() {
		return lessonList.size();
	}

	@Override
	public Object getItem(int position) {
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
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(MyApplication.getmContext())
					.inflate(R.layout.live_course, null);
			viewHolder.ivCourseImage = (ImageView) convertView
					.findViewById(R.id.iv_courseimage);
			viewHolder.courseName = (TextView) convertView
					.findViewById(R.id.tv_describe);
			viewHolder.courseLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_mycouse_item);

			viewHolder.browseamout = (TextView) convertView
					.findViewById(R.id.shuliang);

			viewHolder.lessonHour = (TextView) convertView
					.findViewById(R.id.shijian);

			viewHolder.courseTime = (TextView) convertView
					.findViewById(R.id.tvcourse_time);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.courseName.setText(lessonList.get(position).getLessonName());
		// The image is fetched by URL through Universal Image Loader's shared instance, which
		// loads it into the view asynchronously.
		ImageLoader
				.getInstance()
				.displayImage(lessonList.get(position).getLessonImg(),
						viewHolder.ivCourseImage);
		// Hour and browse count are wrapped in parentheses; a null value prints as "(null)"
		// through string concatenation.
		viewHolder.lessonHour.setText("("
				+ lessonList.get(position).getLessonHour() + ")");
		viewHolder.browseamout.setText("("
				+ lessonList.get(position).getBrowseamount() + ")");

		// 上传时间
		if (lessonList.get(position).getCreatedate() != null) {
			// Keeps only the text before the first space and wraps it in brackets, so "D T" shows
			// as "[D]"; a value without a space is shown whole.
			viewHolder.courseTime.setText("["
					+ lessonList.get(position).getCreatedate().split(" ")[0]
					+ "]");
		}
		viewHolder.courseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						CourseDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("lessonId", lessonList.get(position).getId());
				bundle.putString("lessonName", lessonList.get(position).getLessonName());
				// The flag is always 1 from this adapter.
				bundle.putInt("flag", 1);
				bundle.putInt("coursetype", courseType);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView ivCourseImage;
		TextView courseName;
		RelativeLayout courseLayout;
		TextView lessonHour;
		TextView courseTime;
		TextView browseamout; // 被学习的人数
	}
}
