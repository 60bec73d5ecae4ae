/*
 * Shows the courses pushed under one category. The launching intent gives the category id ("cid")
 * and title ("cname"). initWidget starts a POST with the stored user id and session key, and the
 * callback fills the list with a SelfCourseAdapter when the server reports success. The back view
 * closes the screen through widgetClick.
 */
package com.tallenia.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.SelfCourseAdapter;
import com.tallenia.bean.PushCourseRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

/**
 * 推送课程列表页面
 */
public class ThirdCategoryPushCourseActivity extends KJActivity{
	
	
	@BindView(id = R.id.csecondListView)
	ListView csecondListView;
	
	@BindView(id = R.id.title_text)
	TextView title_text;
	
	@BindView(id = R.id.back,click=true)
	ImageView back;
	
	@Override
	public void setRootView() {
		// Orientation and the no-title feature are set before setContentView, because a window
		// feature must be requested before content is added.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.course_secondmain);
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		
		
		// The request is asynchronous, so the title below is set before any course data arrives.
		requestPushCourseData(getIntent().getExtras().getString("cid"));
		back.setOnClickListener(this);
		title_text.setText(getIntent().getExtras().getString("cname"));
	}

	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;

		default:
			break;
		}
		
	}


	private void requestPushCourseData(final String  categoryid)
	{
		// Both values fall back to the string "0" when no user info is stored, and the request is
		// still sent with them.
		final SharedPreferences settings = this.getSharedPreferences("userInfo", MODE_PRIVATE);
		String session_key=settings.getString("sessionkey","0");
	     String userId = settings.getString("userId","0");
	     HttpConfig config = new HttpConfig();
	     KJHttp kjh = new KJHttp(config);
	     // The client cache is cleared before posting, so an earlier stored response is not reused
	     // for this list.
	     kjh.cleanCache();
	    
	     HttpParams params = new HttpParams();
	     params.put("type",1);
	     params.put("userId",userId);
	     params.put("tokenCode",session_key);
	     params.put("knowledgeId",categoryid);
	     // A page size of 10000 asks for the whole list in one page; no paging is done here.
	     params.put("pageSize",10000);
	     
	     kjh.post("https://www.learning-center.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() 
	     {
	    	 
	    	 @Override
	    	public void onSuccess(String t) 
	    	 {
	    		super.onSuccess(t);
	    		
		         Gson gson = new Gson();
		         PushCourseRetData pushCourseRetData = new PushCourseRetData();
		         pushCourseRetData= gson.fromJson(t, PushCourseRetData.class);
		         // Any status other than "success" leaves the list untouched, so it keeps the
		         // visibility the layout gives it.
		         if(pushCourseRetData.getStatus().equals("success"))
		         {
		        	 csecondListView.setVisibility(View.VISIBLE);
		        	 csecondListView.setAdapter(new SelfCourseAdapter(ThirdCategoryPushCourseActivity.this, pushCourseRetData.getLessonList(),1));	
		         }
	    		
	    	};
	    	
	     	public void onFailure(int errorNo, String strMsg) {
	    		super.onFailure(errorNo, strMsg);
	    	}

});
	     
	}
	
}
