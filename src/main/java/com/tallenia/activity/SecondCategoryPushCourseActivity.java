/*
 * Shows the knowledge items under the category passed as the "cid" extra, titled with "cname". It
 * posts the id with pageSize 10000 to getKnowledgeList and parses the reply with Gson into
 * KnowledgeTypeRetData. When status is "success" the list is shown through
 * SecondCategoryPushCourseAdapter, or hidden if the list is null; any other status or a failed
 * request leaves the view unchanged.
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
import com.tallenia.adapter.SecondCategoryPushCourseAdapter;
import com.tallenia.bean.KnowledgeTypeRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class SecondCategoryPushCourseActivity extends KJActivity {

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
		// The request is asynchronous, so setting the title after it still happens before the
		// reply is handled.
		requestCategoryCourseData(getIntent().getExtras().getString("cid"));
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

	private void requestCategoryCourseData(String knowledgeId) {
		HttpConfig httpConfig = new HttpConfig();
		KJHttp kjh = new KJHttp(httpConfig);
		HttpParams params = new HttpParams();
		params.put("id", knowledgeId);
		// A page size of 10000 fetches the whole list in one request; no further pages are asked
		// for.
		params.put("pageSize", 10000);
		kjh.post("https://www.learning-center.example/app/exam.do?method=getKnowledgeList",
				params, new HttpCallBack() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);

						// 解析获取json数据
						Gson mGson = new Gson();
						KnowledgeTypeRetData mKnowledgeTypeRetData = new KnowledgeTypeRetData();
						mKnowledgeTypeRetData = mGson.fromJson(t,
								KnowledgeTypeRetData.class);
						// Only a status of exactly "success" changes the list; other values leave
						// it as it was.
						if (mKnowledgeTypeRetData.getStatus().equals("success")) {
							if (mKnowledgeTypeRetData.getList() != null) {
								csecondListView.setVisibility(View.VISIBLE);
								csecondListView
										.setAdapter(new SecondCategoryPushCourseAdapter(
												SecondCategoryPushCourseActivity.this,
												mKnowledgeTypeRetData.getList()));
							} else {
								// Hidden rather than left with a stale adapter when the server
								// sends no list.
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
