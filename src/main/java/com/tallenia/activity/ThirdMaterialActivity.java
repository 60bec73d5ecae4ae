/*
 * Shows the knowledge categories under one material category. initWidget reads the category id
 * ("cid") and title ("cname") from the intent extras and posts the id to the knowledge-list
 * endpoint. On a "success" status, the callback fills the list with a ThirdMaterialsTypeAdapter,
 * or hides the list when no list came back. A second request method posts a knowledge id to the
 * study-resources endpoint and shows the returned resources through a MaterialAdapter. It hides
 * the same ListView when there are none.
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
import com.tallenia.adapter.MaterialAdapter;
import com.tallenia.adapter.ThirdMaterialsTypeAdapter;
import com.tallenia.bean.CourseResourcesRetData;
import com.tallenia.bean.KnowledgeTypeRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

/**
 * 资料分类页面
 */
public class ThirdMaterialActivity extends KJActivity{
	
	
	@BindView(id = R.id.csecondListView)
	ListView csecondListView;
	
	@BindView(id = R.id.title_text)
	TextView title_text;
	
	@BindView(id = R.id.back,click=true)
	ImageView back;
	
	@Override
	public void setRootView() {
		// Orientation and the no-title feature are requested before setContentView, since window
		// features cannot be requested after content is added.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.course_secondmain);
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		
		// The intent's id is sent as the "id" parameter; the call returns at once and the list is
		// filled later in the callback.
		requestQuestionCategoryDetailData(getIntent().getExtras().getString("cid"));
		
		// Clicks on the back view reach widgetClick, which finishes the activity.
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

	
	
	private void requestQuestionCategoryDetailData(String qid)
	{
	     HttpConfig config = new HttpConfig();
	     KJHttp kjh = new KJHttp(config);
	     HttpParams params = new HttpParams();
	     params.put("id",qid);
	     // 10000 is used as the page size so that every category comes back in a single page.
	     params.put("pageSize",10000);
	     
	     
	     kjh.post("https://www.learning-center.example/app/exam.do?method=getKnowledgeList", params, new HttpCallBack() 
	     {
	    	 
	    	 @Override
	    	public void onSuccess(String t) 
	    	 {
	    		super.onSuccess(t);
	    		
		         Gson gson = new Gson();
		         KnowledgeTypeRetData knowledgeRetData=new KnowledgeTypeRetData();
		         knowledgeRetData = gson.fromJson(t, KnowledgeTypeRetData.class);
		         // A status other than "success" changes nothing on screen; only a successful
		         // reply can show or hide the list.
		         if(knowledgeRetData.getStatus().equals("success"))
		         {
		        	 if (knowledgeRetData.getList() != null) 
		        	 {
		        		 csecondListView.setVisibility(View.VISIBLE);

							csecondListView.setAdapter(new ThirdMaterialsTypeAdapter(
									ThirdMaterialActivity.this, knowledgeRetData.getList()));
						}
		        	 else if (knowledgeRetData.getList() == null)
						{
		        		 // GONE rather than INVISIBLE, so the empty list takes no space in the
		        		 // layout.
		        		 csecondListView.setVisibility(View.GONE);
		        		 
						}
		        	 
		         }
	    		
	    	};
	    	 
	     	public void onFailure(int errorNo, String strMsg) {
	    		super.onFailure(errorNo, strMsg);
	    	}
	    	
});
	
	}
	
	
	private void requestMaterailDataes(String  knowledgeId)
	{
	     HttpConfig config = new HttpConfig();
	     KJHttp kjh = new KJHttp(config);
	     HttpParams params = new HttpParams();
	     
	     params.put("knowledgeId",knowledgeId);
	     params.put("pageSize",10000);
	     
	     kjh.post("https://www.learning-center.example/app/lesson.do?method=doFindStudyResources", params, new HttpCallBack() 
	     {
	    	 
	    	 @Override
	    	public void onSuccess(String t) 
	    	 {
	    		super.onSuccess(t);
	    		
		         Gson gson = new Gson();
		         CourseResourcesRetData courseResourcesData=new CourseResourcesRetData();
		         courseResourcesData = gson.fromJson(t, CourseResourcesRetData.class);
		         // A null resource list and an empty one both count as no data and hide the list.
		         // Unlike the category request, no status field is checked here.
		         if(courseResourcesData.getResourceList() != null
								&&courseResourcesData.getResourceList().size()>0)
		         {
		        	 csecondListView.setVisibility(View.VISIBLE);
		        	 csecondListView.setAdapter(new MaterialAdapter(ThirdMaterialActivity.this, courseResourcesData.getResourceList()));	
		         }else
		         {
		        	 csecondListView.setVisibility(View.GONE);
		         }
	    		
	    	};
	    	
	     	public void onFailure(int errorNo, String strMsg) {
	    		super.onFailure(errorNo, strMsg);
	    	}

});
	     
	}
	
	
}
