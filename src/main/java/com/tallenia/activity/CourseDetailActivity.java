/*
 * Shows one lesson's chapters: the lesson name and id arrive as intent extras, and initWidget puts
 * the name in the title and posts the id, with the stored user id and session key, to the
 * lesson-hours endpoint. Gson parses the JSON reply into lessonHourRetData, which feeds a
 * ChapterAdapter for the list and, when the reply names an exam, reveals the test entry. Tapping
 * that entry passes the stored exam id and title on to CourseDetailThePapersActivity, so the click
 * path relies on the reply having arrived first.
 */
package com.tallenia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.ChapterAdapter;
import com.tallenia.bean.LessonHourRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

/**
 * 课程详情：章节列表和课程测试
 */
public class CourseDetailActivity extends KJActivity {
	@BindView(id = R.id.chapterListView)
	ListView chapterListView;
	@BindView(id = R.id.course_test, click = true)
	TextView course_test;
	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(id = R.id.back, click = true)
	ImageView back;
	/**
	 * Null until a reply arrives; the test entry is made visible only from inside a successful
	 * reply, which sets this field first.
	 */
	private LessonHourRetData lessonHourRetData;

	@Override
	public void setRootView() {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.course_detail);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_text.setText(getIntent().getExtras().getString("lessonName"));
		requestChapterData(getIntent().getExtras().getString("lessonId"));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.course_test:
			Intent intent = new Intent(this, CourseDetailThePapersActivity.class);
			intent.putExtra("examId", lessonHourRetData.getExamId());
			intent.putExtra("examTitle", lessonHourRetData.getExamTitle());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// 课程章节网络数据请求
	private void requestChapterData(String lessonId) {
		KJHttp kjh = new KJHttp(new HttpConfig());
		HttpParams params = new HttpParams();
		SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
		params.put("lessonId", lessonId);
		// With no stored login, both values fall back to the string 0 and the request is still
		// sent.
		params.put("userId", settings.getString("userId", "0"));
		params.put("tokenCode", settings.getString("sessionkey", "0"));
		kjh.post("https://www.lms.example/app/lesson.do?method=doFindLessonHours", params,
				new HttpCallBack() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						lessonHourRetData = new Gson().fromJson(t, LessonHourRetData.class);
						// On any status other than success nothing on screen changes and the
						// chapter list gets no adapter.
						if (lessonHourRetData.getStatus().equals("success")) {
							chapterListView.setAdapter(new ChapterAdapter(CourseDetailActivity.this,
									lessonHourRetData.getKjType(), lessonHourRetData.getLessonHourList()));
							// 有课程测试时显示测试入口
							if (!lessonHourRetData.getExamId().equals("")) {
								course_test.setVisibility(View.VISIBLE);
							}
						}
					}
				});
	}
}
