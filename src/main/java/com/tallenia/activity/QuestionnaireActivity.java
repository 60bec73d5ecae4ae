/*
 * Shows the current user's questionnaires (demands) in a list. initWidget hides the inline
 * progress bar, shows the list, loads the data once and registers a receiver. Each broadcast
 * carrying what == 1 reloads the list, and onDestroy unregisters the receiver. A load reads the
 * user id from the "userInfo" preferences and posts it, and on a "success" status puts the
 * returned demand list into a new QuestionnaireAdapter.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.QuestionnaireAdapter;
import com.tallenia.bean.UserDemandRetData;
import com.tallenia.util.ProgressDialogUtils;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

/**
 * 查看问卷调查
 *
 */
public class QuestionnaireActivity extends KJActivity {
	@BindView(id = R.id.questionaireListView)
	ListView questionaireListView;

	@BindView(id = R.id.title_text)
	TextView title_text;
	
	@BindView(id = R.id.progressBar)
	ProgressBar progerssBar;

	@BindView(click = true, id = R.id.back)
	ImageView back;
	
	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 不需要标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.questionnaire_main);
	}

	@Override
	public void initWidget() {
		super.initWidget();

		back.setOnClickListener(this);
		title_text.setText(R.string.questionnaire);

		// The layout's progress bar stays hidden; loading is shown through the ProgressDialog in
		// requestQuestionnaireData instead.
		progerssBar.setVisibility(View.GONE);
		questionaireListView.setVisibility(View.VISIBLE);

		requestQuestionnaireData();

		IntentFilter mintentFilter = new IntentFilter();
		mintentFilter
				.addAction("com.toyota.activity.surveylist.change");
		// onDestroy unregisters this receiver; without this registration that call would throw
		// IllegalArgumentException.
		registerReceiver(questionnairelistReceiver, mintentFilter);
	}

	// 处理点击事件
	@Override
	public void widgetClick(View v) {
		// Only the back button has a case; every click, handled or not, then goes on to the base
		// handler below.
		switch (v.getId()) {
		// 退出
		case R.id.back:
			finish();
			break;


		}
		super.widgetClick(v);
	}

	private void requestQuestionnaireData() {
		final ProgressDialog progressDialog = ProgressDialogUtils
				.getProgressDialog(QuestionnaireActivity.this, getResources()
						.getString(R.string.load_data));
		// Dismissed in both callbacks, so the dialog closes on success and on failure.
		progressDialog.show();

		// 获取用户信息
		SharedPreferences settings = getSharedPreferences(
				"userInfo", MODE_PRIVATE);
		String session_key = settings.getString("sessionkey", "0");
		// Without stored values, the user id is sent as "0".
		String userId = settings.getString("userId", "0");

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		kjh.cleanCache();
		HttpParams params = new HttpParams();

		params.put("userId", userId);
		// Only the user id and a page size of 10000 are posted, asking for all demands in a single
		// response.
		params.put("pageSize", 10000);

		kjh.post("https://www.service.example/app/demand.do?method=doFindUserDemandByUserId", params,
				new HttpCallBack() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						progressDialog.dismiss();
						Gson gson = new Gson();
						UserDemandRetData userDemandRetData = new UserDemandRetData();
						userDemandRetData = gson.fromJson(t,
								UserDemandRetData.class);

						// Any status other than "success" leaves the current list untouched, so a
						// reload that fails this check keeps the old entries.
						if (userDemandRetData.getStatus().equals("success")) {
							// 成功
							if (userDemandRetData.getDemandList() != null) {
								questionaireListView
										.setAdapter(new QuestionnaireAdapter(
												QuestionnaireActivity.this,
												userDemandRetData
														.getDemandList()));
							}
						}
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						progressDialog.dismiss();
						super.onFailure(errorNo, strMsg);
					}
				});
	}

	// 问卷列表广播接收器
	private BroadcastReceiver questionnairelistReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only what == 1 triggers a reload; a missing "what" reads as 0 and is ignored along
			// with every other value.
			int what = intent.getExtras().getInt("what");
			switch (what) {
			case 1:
				requestQuestionnaireData();
				break;
			}
		}
	};


	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(questionnairelistReceiver);
	}

}
