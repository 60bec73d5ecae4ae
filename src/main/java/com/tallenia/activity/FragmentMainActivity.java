/*
 * Main screen: a ViewPager holds four fragments, and each child of the tab strip jumps to the page
 * with the same index, so the strip must keep its children in that order and have at least four of
 * them. The search button and a row of entry buttons all share this activity's onClick, which
 * starts the matching screen; search passes the current text as the key extra. The flag extra is
 * copied into the static flagId before the fragments are created.
 */
package com.tallenia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tallenia.R;
import com.tallenia.adapter.FragmentAdapter;
import com.tallenia.fragment.CourseFragment;
import com.tallenia.fragment.ExaminationFragment;
import com.tallenia.fragment.FirstCategoryPushCourseFragment;
import com.tallenia.fragment.HelpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：课程、考试、发现、帮助四个标签页，以及各功能入口和好友搜索
 */
public class FragmentMainActivity extends FragmentActivity implements View.OnClickListener {
	/** 启动本界面时传入的flag，CourseFragment据此选择课程类型 */
	public static String flagId = "0";
	private ViewPager viewPager;
	private EditText searchText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aty_fragment_main);
		String flag = getIntent().getStringExtra("flag");
		// Assigned on every creation, so a missing flag resets it to 0 rather than leaving the
		// value from an earlier launch.
		flagId = flag == null ? "0" : flag;

		List<Object> fragments = new ArrayList<Object>();
		fragments.add(new CourseFragment());
		fragments.add(new ExaminationFragment());
		fragments.add(new FirstCategoryPushCourseFragment());
		fragments.add(new HelpFragment());
		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
		LinearLayout tabs = (LinearLayout) findViewById(R.id.main_tabs);
		for (int i = 0; i < fragments.size(); i++) {
			// Copied into a final local because the anonymous listener can capture only
			// effectively final values; tab 2 thus always selects page 2.
			final int page = i;
			tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
		}
		searchText = (EditText) findViewById(R.id.main_search_text);
		int[] entries = { R.id.main_search_button, R.id.main_entry_myinfo, R.id.main_entry_notice,
				R.id.main_entry_materials, R.id.main_entry_push, R.id.main_entry_video, R.id.main_entry_qcode };
		for (int id : entries) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_search_button:
			// The text is read at tap time, so an empty box sends an empty key.
			startActivity(new Intent(this, SearchListActivity.class).putExtra("key", searchText.getText().toString()));
			break;
		case R.id.main_entry_myinfo:
			startActivity(new Intent(this, MyInfoActivity.class));
			break;
		case R.id.main_entry_notice:
			startActivity(new Intent(this, NoticeInfoActivity.class));
			break;
		case R.id.main_entry_materials:
			startActivity(new Intent(this, StudyMaterialsActivity.class));
			break;
		case R.id.main_entry_video:
			startActivity(new Intent(this, VideoListActivity.class));
			break;
		case R.id.main_entry_qcode:
			startActivity(new Intent(this, QcodeActivity.class));
			break;
		case R.id.main_entry_push:
			startActivity(new Intent(this, FirstCategoryPushCourseActivity.class));
			break;
		default:
			break;
		}
	}
}
