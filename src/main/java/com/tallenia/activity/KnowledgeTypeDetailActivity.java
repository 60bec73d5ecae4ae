/*
 * Lists the knowledge entries that belong to one knowledge type. setRootView reads the
 * "knowledgeId" extra and posts it to the knowledge-list endpoint. initWidget takes the title
 * directly from the "typename" extra. The success callback binds the returned list to a
 * KnowledgeSecondTypeAdapter. The back button closes the screen.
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
import com.tallenia.adapter.KnowledgeSecondTypeAdapter;
import com.tallenia.bean.KnowledgeTypeRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class KnowledgeTypeDetailActivity   extends KJActivity{
	
	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(id = R.id.title_text)
	TextView  title_text;
	@BindView(id = R.id.helpdetailListView)
	ListView helpdetailListView;
	/**
	 * Holds the type id taken from the intent. The "" default is overwritten in setRootView before
	 * the request is sent.
	 */
	String knowledgeId="";
	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);          // 竖屏
		requestWindowFeature( Window.FEATURE_NO_TITLE);									//去掉标题栏		
		setContentView(R.layout.help_detail);
		// This reads getExtras() without a null check, so the launching intent must carry extras.
		knowledgeId = getIntent().getExtras().getString("knowledgeId");
		requestKnowledgeDetailData(knowledgeId);
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		back.setOnClickListener(this);
		// The title is read again from the intent here rather than stored in a field, so a missing
		// "typename" extra leaves the title empty.
		title_text.setText(getIntent().getExtras().getString("typename"));
	}	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
        switch(v.getId()){
        case R.id.back:
        	finish();
        	break;
        }
	}
	private void requestKnowledgeDetailData(String kid) {
	
		HttpConfig config = new HttpConfig();
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		// Unlike the teacher lookup, this endpoint takes the id under the key "id", not
		// "knowledgeId".
		params.put("id", kid);
		kjh.post("https://www.learning-portal.example/app/exam.do?method=getKnowledgeList", params,
				new HttpCallBack() {
					public void onSuccess(String t) {
	                    super.onSuccess(t);
	                    Gson gson=new Gson(); 	
	                    KnowledgeTypeRetData allCourseRetData=new KnowledgeTypeRetData();
	                    allCourseRetData=gson.fromJson(t, KnowledgeTypeRetData.class);
	                    // The adapter is replaced only when the status is "success" and getList()
	                    // is non-null. Otherwise the list stays as it was.
	                    if(allCourseRetData.getStatus().equals("success"))
	                    {
	                    	if(allCourseRetData.getList()!=null)
	                         helpdetailListView.setAdapter(new KnowledgeSecondTypeAdapter(KnowledgeTypeDetailActivity.this, allCourseRetData.getList()));
	                    }
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						 
					}
				});
	}
	
}
