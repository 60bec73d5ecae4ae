/*
 * Shows a discussion theme's replies: the theme's name and remark from the launching Intent fill a
 * header row, and a POST to the reply endpoint fills the list below it. initWidget attaches the
 * header, starts the first load and registers a broadcast receiver. Each broadcast carrying what
 * == 1 repeats the load, which swaps in a fresh adapter, and onDestroy unregisters the receiver.
 * The user id and token come from the "userInfo" preferences; the theme id, name, remark and time
 * come from the Intent extras.
 */
package com.tallenia.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.QADetailAdapter;
import com.tallenia.bean.BBAReplyListRetData;
import com.tallenia.util.ProgressDialogUtils;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class QADetailActivity extends KJActivity{

	@BindView(id = R.id.qaListView)
	ListView qaListView;
	
	@BindView(id=R.id.title_text)
	TextView title_text;
	
	@BindView(click = true, id = R.id.back)
	ImageView back;
	
	@BindView(id=R.id.bbs_username)
	TextView bbs_username;
	
	@BindView(id=R.id.bbs_date)
	TextView bbs_date;
	
	/**
	 * Reply header inflated in initWidget; it stays attached to the list across reloads because
	 * only the adapter is replaced.
	 */
	View headerView;
	
	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qa_detail);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		
		back.setOnClickListener(this);
		title_text.setText(R.string.title);
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the ListView becomes its parent through addHeaderView below.
		headerView =  inflater.inflate(R.layout.reply_header,null,false);
		// The header is added before any adapter is set, which older ListView versions require.
		qaListView.addHeaderView(headerView);
		
		TextView replyHeadName = (TextView) headerView.findViewById(R.id.header_reply_name);
		TextView replyHeadDesc = (TextView) headerView.findViewById(R.id.header_reply_desc);
		
		replyHeadName.setText(getIntent().getExtras().getString("NAME"));
		replyHeadDesc.setText(getIntent().getExtras().getString("REMARK"));
		
		requestReplyListData();
		//刷新shuju
		IntentFilter mintentFilter = new IntentFilter();
		mintentFilter.addAction("com.toyota.activity.bbsreplylist.change");
		// Registered here and unregistered in onDestroy; unregistering a receiver that was never
		// registered would throw IllegalArgumentException, so the two calls must stay paired.
		registerReceiver(replylistReceiver, mintentFilter);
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
	 * Each call shows a progress dialog that both callbacks dismiss. Missing preferences fall back
	 * to "0" for the user id and the token.
	 */
	private void requestReplyListData() {
		final ProgressDialog progressDialog = ProgressDialogUtils.getProgressDialog(QADetailActivity.this, getResources().getString(R.string.load_data));
		progressDialog.show();
		SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
		String session_key = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");
		
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		kjh.cleanCache();
		HttpParams params = new HttpParams();
		
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		// Page 1 with a page size of 10000 requests the whole reply list in one response.
		params.put("pageNo", 1);
		params.put("pageSize", 10000);
		params.put("themeId", getIntent().getExtras().getString("themeid"));
		
		kjh.post("https://www.service.example/app/bbs.do?method=doFindThemeReply", params,new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				progressDialog.dismiss();
				Gson gson = new Gson();
				BBAReplyListRetData replyRetData = new BBAReplyListRetData();
				replyRetData = gson.fromJson(t, BBAReplyListRetData.class);
				
				bbs_username.setText(replyRetData.getUserName());
				// The date shown is the "themetime" extra from the Intent, not a field of the
				// response.
				bbs_date.setText(getIntent().getExtras().getString("themetime"));
				// Each successful load builds a new adapter, which replaces the previous rows
				// while the header row stays.
				qaListView.setAdapter(new QADetailAdapter(QADetailActivity.this,replyRetData.getThemeReplyList()));
			}
            @Override
            public void onFailure(int errorNo, String strMsg) {
            	progressDialog.dismiss();
                super.onFailure(errorNo, strMsg);
            }
        });
	}
	
	private BroadcastReceiver replylistReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only what == 1 reloads; a missing "what" reads as 0 and, like any other value, is
			// ignored.
			int what = intent.getExtras().getInt("what");
			switch (what) {
			case 1:
				requestReplyListData();
				break;
			}
		}
	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(replylistReceiver);
	}
}
