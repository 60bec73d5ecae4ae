/*
 * Shows a mock exam report for one knowledge point. The knowledgeId from the launching intent and
 * the stored user id are posted to the report endpoint, and the reply fills the right, wrong,
 * unanswered, score and correct-rate fields. The request starts in setRootView with no loading
 * dialog, and a failed request leaves the fields as the layout sets them.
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

public class ProfessExamReportActivity extends KJActivity {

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
	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(click = true, id = R.id.back)
	ImageView back;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mockreport_detail);
		
		requestMockExamReportData(getIntent().getExtras().getString("knowledgeId"));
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
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
	
private void requestMockExamReportData(String kid) {
		
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		SharedPreferences settings = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		// A missing stored user id is sent as "0".
		String userId =  settings.getString("userId","0");

		// The server parameter is knowledgeID with a capital D, unlike the intent extra key
		// knowledgeId.
		params.put("knowledgeID", kid);
		params.put("userId", userId);
		String url = "https://www.app-server.example/app/exam.do?method=userMockExamReport";

		kjh.post(url, params, new HttpCallBack() {
			
			@Override
		    public void onSuccess(String response) {
				super.onSuccess(response);
			 Gson gson = new Gson();
			  MockExamReportData data=new MockExamReportData();
			  // Every field is set from the reply as parsed; no status value is checked first.
			  data=gson.fromJson(response, MockExamReportData.class);
			  zd_value.setText(String.valueOf(data.getRIGHT()));
			  zc_value.setText(String.valueOf(data.getWRONG()));
			  uwz.setText(String.valueOf(data.getUNANSWER()));
			  t_zs.setText(String.valueOf(data.getANSWERPOINT()));
			  // The correct rate is shown as RIGHTPOINT's string form with "%" appended.
			  zql_value.setText(String.valueOf(data.getRIGHTPOINT()) + "%");
		    }
			  
		    @Override
		    public void onFailure(int errorNo, String strMsg) {
		        super.onFailure(errorNo,strMsg);
		    }
		});

	}
	

}
