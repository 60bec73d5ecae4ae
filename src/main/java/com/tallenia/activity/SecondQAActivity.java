/*
 * Shows a second-level list for one category: the launching intent supplies an id under "cid" and
 * a title under "cname". initWidget posts the id to the server's knowledge-list method, and the
 * parsed reply fills csecondListView through SecondQAAdapter. KJActivity calls setRootView before
 * initWidget and routes clicks to widgetClick, where the back icon closes the screen.
 * requestCategoryCourseData fills the same list view from a lesson-resources reply through
 * CourseAdapter, so whichever reply is applied last decides what the list shows.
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
import com.tallenia.adapter.SecondQAAdapter;
import com.tallenia.bean.CategoryCourseRetData;
import com.tallenia.bean.KnowledgeTypeRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class SecondQAActivity extends KJActivity {

	@BindView(id = R.id.csecondListView)
	ListView csecondListView;
	@BindView(id=R.id.title_text)
	 TextView title_text;
	@BindView(click=true,id=R.id.back)
	 ImageView back;
	@Override
	public void setRootView() {
		// 设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Android accepts window features only before content is added, so the title bar is
		// removed ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.course_secondmain);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Bundle.getString returns null for a missing key, so without "cid" the request sends a
		// null id, and without "cname" the title is left empty.
		requestQuestionCategoryDetailData(getIntent().getExtras().getString("cid"));
		back.setOnClickListener(this);
		title_text.setText(getIntent().getExtras().getString("cname"));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Only the back icon is handled here; any other click reaching widgetClick falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	/**
	 * 课程分类明细
	 * */
	private void requestQuestionCategoryDetailData(String qid){
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		// The intent's category id is sent as "id", and the same request asks for a page size of
		// 10000.
		params.put("id", qid);
		params.put("pageSize", 10000);
		
		kjh.post( "https://www.learning-portal.example/app/exam.do?method=getKnowledgeList",params, new HttpCallBack(){
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				 Gson gson = new Gson();
				 KnowledgeTypeRetData soursecategoryRetData = new KnowledgeTypeRetData();
				 soursecategoryRetData = gson.fromJson(t, KnowledgeTypeRetData.class);
                 // The list changes only when the status is exactly "success"; any other status,
                 // like onFailure below, leaves the list view as it was.
                 if (soursecategoryRetData.getStatus().equals("success")) {
					// A null list hides the view instead of attaching an adapter, while a present
					// list, even an empty one, makes it visible.
					if (soursecategoryRetData.getList()!= null) {
                		csecondListView.setVisibility(View.VISIBLE);
                 	    csecondListView.setAdapter(new  SecondQAAdapter(SecondQAActivity.this, soursecategoryRetData.getList()));
                         }
                    else
                     csecondListView.setVisibility(View.GONE);
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}
	
	
	
	
	
	/**
	 * 课程明细
	 * */
	private void requestCategoryCourseData(String knowledgeId){
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		// This request has the same shape as the category query but is keyed by knowledgeId, and
		// its reply carries its rows in getLessonList.
		params.put("knowledgeId", knowledgeId);
		params.put("pageSize", 10000);
		
		kjh.post( "https://www.learning-portal.example/app/lesson.do?method=doFindStudyResources",params, new HttpCallBack(){
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				 Gson gson = new Gson();
				 CategoryCourseRetData categoryCourseRetData = new CategoryCourseRetData();
				 categoryCourseRetData = gson.fromJson(t, CategoryCourseRetData.class);
                 if (categoryCourseRetData.getStatus().equals("success")) {
					if (categoryCourseRetData.getLessonList()!= null) {
                		csecondListView.setVisibility(View.VISIBLE);
                		// Both requests write into csecondListView, so this replaces any
                		// SecondQAAdapter set earlier.
                		csecondListView.setAdapter(new CourseAdapter(SecondQAActivity.this, categoryCourseRetData.getLessonList()));
                         }
                    else
                    	csecondListView.setVisibility(View.GONE);
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}
	
	
}
