/*
 * Searches for users by the name passed as the "key" extra as soon as the widgets are ready. The
 * JSON reply is parsed with Gson into SearchFriendRetData and its user list is shown through
 * SeachFriendAdapter. A failed request or a null user list leaves the list empty.
 */
package com.tallenia.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.SeachFriendAdapter;
import com.tallenia.bean.SearchFriendRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class SearchListActivity extends KJActivity {

	@BindView(id = R.id.seach_list)
	ListView seach_list;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_seach);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// The launching intent must carry extras with "key".
		searchFriendData(getIntent().getExtras().getString("key"));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
	}

	private void searchFriendData(String username) {
		HttpConfig httpConfig = new HttpConfig();
		KJHttp kjh = new KJHttp(httpConfig);
		HttpParams params = new HttpParams();
		params.put("userName", username);
		kjh.post("https://www.learning-center.example/app/communicate.do?method=doFindUserInfoByName",
				params, new HttpCallBack() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);

						// 解析获取json数据
						Gson mGson = new Gson();
						SearchFriendRetData mSearchFriendRetData = new SearchFriendRetData();
						// The instance built above is replaced by the parsed one.
						mSearchFriendRetData = mGson.fromJson(t,SearchFriendRetData.class);
						// With no user list, no adapter is set and the list stays empty.
						if (mSearchFriendRetData.getUserList() != null) {
							seach_list.setAdapter(new SeachFriendAdapter(
									SearchListActivity.this, mSearchFriendRetData
											.getUserList()));
						}
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}
				});

	}

}
