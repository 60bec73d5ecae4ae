/*
 * Shows the knowledge types under the category passed as the "cid" extra, titled with "cname",
 * using the same layout and getKnowledgeList request as the push-course screen but filled through
 * SecondMaterialsTypeAdapter. requestCategoryCourseData instead fetches study resources for a
 * knowledge id and puts a CourseAdapter into the same list view, replacing whichever adapter was
 * there. In both callbacks a "success" status with a non-null list shows the list, a null list
 * hides it, and any other status or a failed request leaves it unchanged.
 */
package com.tallenia.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.CourseAdapter;
import com.tallenia.adapter.SecondMaterialsTypeAdapter;
import com.tallenia.bean.CategoryCourseRetData;
import com.tallenia.bean.KnowledgeTypeRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class SecondMaterialsActivity extends KJActivity {

	@BindView(click = true, id = R.id.back)
	ImageView back;

	@BindView(id = R.id.title_text)
	TextView title_text;

	@BindView(id = R.id.csecondListView)
	ListView csecondListView;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.course_secondmain);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// The launching intent must carry extras with "cid" and "cname".
		requestQuestionCategoryDetailData(getIntent().getExtras().getString(
				"cid"));
		back.setOnClickListener(this);
		title_text.setText(getIntent().getExtras().getString("cname"));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 请求问题知识库根据ID知识点类型列表
	 */
	private void requestQuestionCategoryDetailData(String qid) {
		HttpConfig httpConfig = new HttpConfig();
		KJHttp kjh = new KJHttp(httpConfig);
		HttpParams params = new HttpParams();
		params.put("id", qid);
		// Asks for up to 10000 items in one page, with no further pages.
		params.put("pageSize", 10000);
		kjh.post("https://www.learning-center.example/app/exam.do?method=getKnowledgeList",
				params, new HttpCallBack() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);

						// 解析获取json数据
						Gson mGson = new Gson();
						KnowledgeTypeRetData mKnowledgeTypeRetData = new KnowledgeTypeRetData();
						// The instance built above is replaced by the parsed one.
						mKnowledgeTypeRetData = mGson.fromJson(t,KnowledgeTypeRetData.class);
						if (mKnowledgeTypeRetData.getStatus().equals("success")) {
							if (mKnowledgeTypeRetData.getList() != null) {
								csecondListView.setVisibility(View.VISIBLE);
								csecondListView.setAdapter(new SecondMaterialsTypeAdapter(
										SecondMaterialsActivity.this,
										mKnowledgeTypeRetData.getList()));
							} else {
								// Hidden when the server reports success but sends no list.
								csecondListView.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}
				});

	}
	
	/**
	 * Writes into the same csecondListView as the knowledge-type request, so whichever response is
	 * handled last decides what the list shows.
	 */
	private void requestCategoryCourseData(String knowledgeId) {
		HttpConfig httpConfig = new HttpConfig();
		KJHttp kjh = new KJHttp(httpConfig);
		HttpParams params = new HttpParams();
		// Sent as knowledgeId, unlike the id parameter of the knowledge-list request.
		params.put("knowledgeId", knowledgeId);
		params.put("pageSize", 10000);
		kjh.post(
				"https://www.learning-center.example/app/lesson.do?method=doFindStudyResources",
				params, new HttpCallBack() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						// 解析获取json数据
						Gson mGson = new Gson();
						CategoryCourseRetData mCategoryCourseRetData = new CategoryCourseRetData();
						mCategoryCourseRetData = mGson.fromJson(t, CategoryCourseRetData.class);
						// The lesson list, not the knowledge list, decides whether the view is
						// shown.
						if (mCategoryCourseRetData.getStatus().equals("success")) {
							if (mCategoryCourseRetData.getLessonList() != null) {
								csecondListView.setVisibility(View.VISIBLE);
								csecondListView.setAdapter(new CourseAdapter(
										SecondMaterialsActivity.this,
										mCategoryCourseRetData.getLessonList()));
							} else {
								csecondListView.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}
				});
	}
}
