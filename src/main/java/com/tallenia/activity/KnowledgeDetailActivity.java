/*
 * Shows the teachers linked to one knowledge item. setRootView reads the "knowledgeId" and "cname"
 * extras, inflates the layout and starts a POST for that id. initWidget puts the name in the title
 * bar. The success callback fills the list with a KnowledgeSecondAdapter, so the list stays empty
 * until a successful reply arrives. The back button closes the screen.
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
import com.tallenia.adapter.KnowledgeSecondAdapter;
import com.tallenia.bean.TeacherListRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class KnowledgeDetailActivity  extends KJActivity {
	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(id = R.id.title_text)
	TextView  title_text;
	@BindView(id = R.id.helpdetailListView)
	ListView helpdetailListView;
	/**
	 * Starts as "" and is replaced in setRootView with the id from the launching intent.
	 */
	String knowledgeId="";
    String tName;
	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);          // 竖屏
		requestWindowFeature( Window.FEATURE_NO_TITLE);									//去掉标题栏		
		setContentView(R.layout.help_detail);
		// The launching intent must carry extras: getExtras() returns null when it has none, and
		// this chained call would then throw.
		knowledgeId = getIntent().getExtras().getString("knowledgeId");
		tName = getIntent().getExtras().getString("cname");
		requestKnowledgeDetailData(knowledgeId);
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		back.setOnClickListener(this);
		// tName was read in setRootView, which runs before initWidget, so the title has its value
		// here.
		title_text.setText(tName);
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
		// This endpoint reads the id under the key "knowledgeId".
		params.put("knowledgeId", kid);
		kjh.post("https://www.learning-portal.example/app/knowledgeAsk.do?method=doFindTeachersByKnowledgeId", params,
				new HttpCallBack() {
					public void onSuccess(String t) {
	                    super.onSuccess(t);
	                    Gson gson=new Gson(); 	
	                    TeacherListRetData teacherListRetData=new TeacherListRetData();
	                    teacherListRetData=gson.fromJson(t, TeacherListRetData.class);
	                    // The list gets an adapter only when the status is "success" and the
	                    // teacher list is non-null. Any other reply leaves the list as it was.
	                    if(teacherListRetData.getStatus().equals("success"))
	                    {
	                    	if(teacherListRetData.getTeacherList()!=null)
	                         helpdetailListView.setAdapter(new KnowledgeSecondAdapter(KnowledgeDetailActivity.this, teacherListRetData.getTeacherList()));
	                    }
					}

					// A failed request changes nothing on screen, so the list stays empty.
					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						 
					}
				});
	}
	
}
