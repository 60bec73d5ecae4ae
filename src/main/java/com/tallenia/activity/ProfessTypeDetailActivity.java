/*
 * Lists the sub-entries of one knowledge category. The knowledgeId from the intent is posted to
 * the knowledge list endpoint. When the reply's status is "success" and it carries a list, the
 * list view gets an adapter built from it. The title comes from the intent's "typename" extra, and
 * Back closes the screen.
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
import com.tallenia.adapter.KnowledgeSecondProfessTypeAdapter;
import com.tallenia.bean.KnowledgeTypeRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class ProfessTypeDetailActivity extends KJActivity {

	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(id = R.id.helpdetailListView)
	ListView helpdetailListView;
	/**
	 * Holds an empty string until setRootView copies the intent's knowledgeId into it.
	 */
	String knowledgeId = "";

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The same help_detail layout as the message list, but here its list view is bound as a
		// plain ListView.
		setContentView(R.layout.help_detail);
		knowledgeId  = getIntent().getExtras().getString("knowledgeId");
		requestKnowledgeDetailData(knowledgeId);
	}

	@Override
	public void initWidget() {
		super.initWidget();

		back.setOnClickListener(this);
		title_text.setText(getIntent().getExtras().getString("typename"));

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
	
	private void requestKnowledgeDetailData(String kid) {
		
		HttpConfig config = new HttpConfig();

		KJHttp kjh = new KJHttp(config);
		
		String url = "https://www.app-server.example/app/exam.do?method=getKnowledgeList";
		HttpParams params = new HttpParams();
		// Only the category id is sent; this request carries no user id.
		params.put("id", kid);
		
		kjh.post(url, params, new HttpCallBack() {
			
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				Gson gson = new Gson();
				
				KnowledgeTypeRetData allCourseRetData = new KnowledgeTypeRetData();
				allCourseRetData = gson.fromJson(response, KnowledgeTypeRetData.class);
				// A reply without status "success", or with a null list, leaves the list view
				// without an adapter, so it stays empty.
				if(allCourseRetData.getStatus().equals("success")){
					
					if (allCourseRetData.getList() != null) {
						
						helpdetailListView.setAdapter(new KnowledgeSecondProfessTypeAdapter(ProfessTypeDetailActivity.this, allCourseRetData.getList()));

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
