/*
 * Help screen with two tabs, common problems (judgeUI 0) and online Q&A (judgeUI 1), that only
 * switches highlight styling and loads no data into courseListView. A tab click updates judgeUI
 * when it differs and repaints through HelpCenterTopClick. onActivityCreated paints the first
 * state, with tab 0 selected.
 */
package com.tallenia.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.view.CourseCategoryPopWindow;

public class HelpFragment extends Fragment {

	TextView categoryName;
	ImageView select_categroy;
	TextView tv_commonproblem, tv_onlineqa;
	ImageView iv_allcourse_select, iv_selfcourse_select;
	ListView courseListView;
	/**
	 * Selected tab: 0 is common problems, 1 is online Q&A. It starts at 0, which is the state
	 * painted first.
	 */
	int judgeUI = 0;
	CourseCategoryPopWindow courseCategoryPopupWindow;
	public static String cateId;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.help_main, container,
				false);
		courseListView = (ListView) view.findViewById(R.id.courseListView);
		tv_commonproblem = (TextView) view.findViewById(R.id.tv_problem);
		tv_onlineqa = (TextView) view.findViewById(R.id.tv_onlineqa);
		categoryName = (TextView) view.findViewById(R.id.tv_select_coursecategory);
		select_categroy = (ImageView) view.findViewById(R.id.iv_category_drawable);
		iv_allcourse_select = (ImageView) view.findViewById(R.id.iv_allcourse_select);
		iv_selfcourse_select = (ImageView) view.findViewById(R.id.iv_selfcourse_select);
		courseListView.setVisibility(View.VISIBLE);

		tv_commonproblem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Repaints only when the selection actually changes, so tapping the current tab
				// does nothing.
				if (judgeUI != 0) {
					judgeUI = 0;
					HelpCenterTopClick();
				}
			}
		});

		tv_onlineqa.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (judgeUI != 1) {
					judgeUI = 1;
					HelpCenterTopClick();
				}
			}
		});

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView has bound the views that HelpCenterTopClick styles.
		HelpCenterTopClick();
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Value 2 greys both tabs and hides both indicators. No click in this class sets 2, and values
	 * outside 0 to 2 leave the views untouched.
	 */
	private void HelpCenterTopClick() {
		if (judgeUI == 0) {
			tv_commonproblem.setTextColor(getResources().getColor(R.color.selected));
			tv_onlineqa.setTextColor(getResources().getColor(R.color.plugin_camera_black));
			iv_allcourse_select.setVisibility(View.VISIBLE);
			iv_selfcourse_select.setVisibility(View.GONE);
		} else if (judgeUI == 1) {
			tv_onlineqa.setTextColor(getResources().getColor(R.color.selected));
			tv_commonproblem.setTextColor(getResources().getColor(R.color.plugin_camera_black));
			iv_allcourse_select.setVisibility(View.GONE);
			iv_selfcourse_select.setVisibility(View.VISIBLE);
		} else if (judgeUI == 2) {
			tv_onlineqa.setTextColor(getResources().getColor(R.color.plugin_camera_black));
			tv_commonproblem.setTextColor(getResources().getColor(R.color.plugin_camera_black));
			iv_allcourse_select.setVisibility(View.GONE);
			iv_selfcourse_select.setVisibility(View.GONE);
		}
	}
}
