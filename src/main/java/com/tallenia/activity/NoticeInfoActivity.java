/*
 * Lists the user's messages in a swipe list and lets each row be deleted from its right-hand
 * button. The list is fetched on start. A successful delete sends a "com.elect.noticechange"
 * broadcast with what = 1, and this screen's own receiver catches it and reloads the list with the
 * HTTP cache cleared. noticeData holds the latest reply, and delete positions index into its list.
 */
package com.tallenia.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.NoticeAdapter;
import com.tallenia.bean.NoticeRetData;
import com.tallenia.util.ProgressDialogUtils;
import com.tallenia.view.CollectListView;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class NoticeInfoActivity extends KJActivity {

	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(id = R.id.helpdetailListView)
	CollectListView noticListView;
	/**
	 * Rebuilt on each successful load, together with its right-item click listener.
	 */
	public NoticeAdapter nAdapter;
	/**
	 * Replaced on every successful load; the delete handler reads it at click time, so a position
	 * is looked up in the list from the latest reply.
	 */
	NoticeRetData noticeData;

	@Override
	    public void setRootView() {
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.help_detail);
	        IntentFilter intentFilter = new IntentFilter();
	        intentFilter.addAction("com.elect.noticechange");
	        // Registered here and unregistered in onDestroy, and the two calls must stay paired: a
	        // missing unregister leaks the receiver, and unregistering one never registered
	        // throws.
	        registerReceiver(noticeReceiver, intentFilter);
	    }
	
	@Override
	public void initWidget() {
		super.initWidget();
		
		back.setOnClickListener(this);
		title_text.setText("消息");
		requestNoticeInfoData();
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
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(noticeReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver noticeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only what = 1 triggers a reload; any other value is ignored.
			int what = intent.getExtras().getInt("what");
			switch (what) {
			case 1:
				requestFreshNoticeInfoData();
				break;
			}
		}
	};
	
	public void requestFreshNoticeInfoData() {
		
		final ProgressDialog progressDialog= ProgressDialogUtils.getProgressDialog(NoticeInfoActivity.this, getResources().getString(R.string.load_data));
		progressDialog.show();
		SharedPreferences settings = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "0");
		
		HttpConfig config = new HttpConfig();

		KJHttp kjh = new KJHttp(config);
		// Clearing the KJHttp cache before posting makes the reload after a delete fetch the list
		// again rather than reuse the earlier reply.
		kjh.cleanCache();
		String url = "https://www.app-server.example/app/message.do?method=getMessageList";
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		// A page size of 10000 asks for the messages in a single page, so this screen does no
		// paging.
		params.put("pageSize", 10000);
		
		kjh.post(url, params, new HttpCallBack() {

			@Override
			public void onSuccess(String response) {

				super.onSuccess(response);
				progressDialog.dismiss();
					
				Gson gson = new Gson();

				noticeData = new NoticeRetData();
				noticeData = gson.fromJson(response, NoticeRetData.class);
				// A null list leaves the current adapter and rows in place.
				if (noticeData.getList() != null) {
					nAdapter = new NoticeAdapter(NoticeInfoActivity.this, noticeData.getList(), noticListView.getRightViewWidth()
							);
					noticListView.setAdapter(nAdapter);
					nAdapter.setOnRightItemClickListener(new NoticeAdapter.onRightItemClickListener() {
						@Override
						public void onRightItemClick(View v, int position) {

							// The id of the row at the tapped position is sent for deletion. The
							// list is not changed locally; it refreshes only when the delete
							// succeeds and the broadcast comes back.
							deleteNoticeInfo(noticeData.getList()
									.get(position).getId());
							
						}
					});
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {

				progressDialog.dismiss();
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	/**
	 * Same request as requestFreshNoticeInfoData but without clearing the cache first; it is the
	 * first load, started from initWidget.
	 */
	public void requestNoticeInfoData() {

		final ProgressDialog progressDialog= ProgressDialogUtils.getProgressDialog(NoticeInfoActivity.this, getResources().getString(R.string.load_data));
		progressDialog.show();
		SharedPreferences settings = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "0");
		
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		
		String url = "https://www.app-server.example/app/message.do?method=getMessageList";
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("pageSize", 10000);

		kjh.post(url, params, new HttpCallBack() {

			@Override
			public void onSuccess(String response) {

				super.onSuccess(response);
				progressDialog.dismiss();
				Gson gson = new Gson();

				noticeData = new NoticeRetData();
				noticeData = gson.fromJson(response, NoticeRetData.class);
				
				if (noticeData.getList() != null) {
				nAdapter = new NoticeAdapter(NoticeInfoActivity.this, noticeData.getList(), noticListView.getRightViewWidth()
						);
				noticListView.setAdapter(nAdapter);
					nAdapter.setOnRightItemClickListener(new NoticeAdapter.onRightItemClickListener() {
						@Override
						public void onRightItemClick(View v, int position) {

							deleteNoticeInfo(noticeData.getList()
									.get(position).getId());
						}
					});
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {

				progressDialog.dismiss();
				super.onFailure(errorNo, strMsg);
			}
		});
	}
	
	private void deleteNoticeInfo(String nid) {
		HttpParams params = new HttpParams();
		params.put("id", nid);

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);

		String url = "https://www.app-server.example/app/message.do?method=delMessage";
		kjh.post(url, params, new HttpCallBack() {
			@Override
			public void onSuccess(String response) {

				super.onSuccess(response);
				
				// Reaches this screen's receiver, which reloads the list. A failed delete sends
				// nothing, so the row stays.
				sendBroadcast(new Intent("com.elect.noticechange").putExtra(
						"what", 1));
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}
	
	
	
}
