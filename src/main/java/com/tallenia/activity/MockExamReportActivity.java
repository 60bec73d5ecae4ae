/*
 * Shows one user's mock-exam report for a knowledge item. setRootView takes "knowledgeId" from the
 * intent and posts it together with the userId stored in "userInfo". The success callback writes
 * the RIGHT, WRONG, UNANSWER, ANSWERPOINT and RIGHTPOINT values of the MockExamReportData reply
 * into five text views. The title is a fixed string, and the back button closes the screen.
 */
package com.tallenia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.bean.MockExamReportData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class MockExamReportActivity  extends KJActivity{
	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(id = R.id.zd_value)
	TextView zd_value;
	@BindView(id = R.id.zc_value)
	TextView zc_value;
	@BindView(id = R.id.uwz)
	TextView uwz;
	@BindView(id = R.id.zql_value)
	TextView zql_value;
	@BindView(id = R.id.t_zs)
	TextView t_zs;
	
	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);          // 竖屏
		requestWindowFeature( Window.FEATURE_NO_TITLE);									//去掉标题栏		
		setContentView(R.layout.mockreport_detail);
		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws.
		String   kid=getIntent().getExtras().getString("knowledgeId");
		requestMockExamReportData(kid);
	}
	@Override
	public void initWidget() {
		super.initWidget();
		back.setOnClickListener(this);
		title_text.setText(R.string.look_detail);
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
	
	
	private void requestMockExamReportData(String kid) {
		
		HttpConfig config = new HttpConfig();
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		SharedPreferences setting_share = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// If no login has been stored, "0" is sent as the userId.
		String userId=setting_share.getString("userId","0");
		// The server key is spelled "knowledgeID", with a capital ID, unlike the intent key
		// "knowledgeId".
		params.put("knowledgeID", kid);
		params.put("userId", userId);
		kjh.post("https://www.learning-portal.example/app/exam.do?method=userMockExamReport", params,
				new HttpCallBack() {
					public void onSuccess(String t) {
	                    super.onSuccess(t);
	                    Gson gson=new Gson(); 	
	                    MockExamReportData data=new MockExamReportData();
	                    // The reply has no status check; its fields are written straight to the
	                    // views.
	                    data=gson.fromJson(t, MockExamReportData.class);
	                    // Each value is wrapped in String.valueOf because setText(int) would treat
	                    // a number as a resource id rather than as text.
	                    zd_value.setText(String.valueOf(data.getRIGHT()));
	                    zc_value.setText(String.valueOf(data.getWRONG()));
	                    uwz.setText(String.valueOf(data.getUNANSWER()));
	                    t_zs.setText(String.valueOf(data.getANSWERPOINT()));
	                    // The percent sign is appended to the raw value; for example, 80 is shown
	                    // as "80%".
	                    zql_value.setText(String.valueOf(data.getRIGHTPOINT()) + "%");
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						 
					}
				});
	}
	
	
}
