/*
 * Shows the signed-in user's profile: on start it reads the stored session key and user id, posts
 * them to the server and fills in score, ranking and head photo from the JSON reply. Row clicks
 * open the password, questionnaire and course cache screens. The exit button, after a confirm
 * dialog, blanks the stored credentials and restarts the login screen in a fresh task. The
 * "userInfo" preferences are the shared state: read at start and cleared on exit.
 */
package com.tallenia.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.bean.MyInfoData;
import com.tallenia.util.MyApplication;
import com.tallenia.util.ProgressDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class MyInfoActivity extends BaseActivity {

	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(click = true, id = R.id.exit_btn)
	Button exitBtn;
	@BindView(click = true, id = R.id.version)
	RelativeLayout version;
	@BindView(click = true, id = R.id.modifyPwd_relativeLayout)
	RelativeLayout modifyPwd;
	@BindView(click = true, id = R.id.questionnaire_relativeLayout)
	RelativeLayout questionnaire_relativeLayout;
	@BindView(click = true, id = R.id.cache_relativeLayout)
	RelativeLayout cache_relativeLayout;
	@BindView(id = R.id.myscore_content)
	TextView myScoreContent;
	@BindView(id = R.id.myrank_content)
	TextView myRankContent;
	@BindView(id = R.id.my_studentheadphoto)
	ImageView my_studentheadphoto;
	private SharedPreferences share;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature must run before setContentView, or Android throws because content
		// has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.me_main);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		exitBtn.setOnClickListener(this);
		modifyPwd.setOnClickListener(this);
		version.setOnClickListener(this);
		cache_relativeLayout.setOnClickListener(this);
		back.setOnClickListener(this);
		questionnaire_relativeLayout.setOnClickListener(this);
		SharedPreferences settings = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		// When nothing has been stored yet, both values fall back to the string "0", and the
		// request still goes out with those defaults.
		String session_key = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");
		requestMyInfo(session_key, userId);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Each row is told apart by its view id; any other id reaches default and does nothing.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.modifyPwd_relativeLayout:
			Intent intent = new Intent(MyApplication.getmContext(),
					ModifyPwdActivity.class);
			startActivity(intent);
			break;
		case R.id.questionnaire_relativeLayout:
			Intent mintent = new Intent(MyApplication.getmContext(),
					QuestionnaireActivity.class);
			startActivity(mintent);
			break;
		case R.id.cache_relativeLayout:
			Intent it = new Intent(MyApplication.getmContext(),
					CourseCacheActivity.class);
			startActivity(it);
			break;
		case R.id.exit_btn:
			new AlertDialog.Builder(this)
					.setMessage(
							getResources().getString(
									R.string.is_exit))
					.setPositiveButton(
							getResources().getString(R.string.confirm),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent();
									share = getSharedPreferences("userInfo",
											Context.MODE_PRIVATE);
									// Empty strings overwrite the saved key and id, and commit()
									// writes them synchronously before the login screen starts.
									share.edit().putString("sessionkey", "")
											.putString("userId", "").commit();
									// NEW_TASK together with CLEAR_TASK removes every activity in
									// the task, so Back from the login screen cannot return here.
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_CLEAR_TASK);
									intent.setClass(MyInfoActivity.this,
											LoginActivity.class);
									startActivity(intent);
									finish();
								}
							})
					.setNegativeButton(
							getResources().getString(R.string.cancle), null)
					.show();
			break;
		default:
			break;
		}
	}

	private void requestMyInfo(String sessionkey, String userId) {

		final HttpConfig config = new HttpConfig();
		// Lets KJHttp reuse a cached reply to this request within the configured cacheTime instead
		// of always going to the network.
		config.cacheTime = 20000;
		KJHttp kjh = new KJHttp(config);
		final ProgressDialog progressDialog = ProgressDialogUtils
				.getProgressDialog(this, getResources().getString(
						R.string.load_data));
		// The dialog is dismissed in both onSuccess and onFailure, so it closes whichever way the
		// request ends.
		progressDialog.show();
		String url = "https://www.app-server.example/app/login.do?method=doFindMyInfoById";
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		// The stored session key is sent under the parameter name tokenCode.
		params.put("tokenCode", sessionkey);

		kjh.post(url, params, new HttpCallBack() {

			@Override
			public void onSuccess(String response) {

				super.onSuccess(response);
				progressDialog.dismiss();
				Gson gson = new Gson();
				MyInfoData myInfoData = new MyInfoData();
				myInfoData = gson.fromJson(response, MyInfoData.class);
				// Only a reply whose status is exactly "success" updates the views; any other
				// status leaves them as they were, with the dialog already closed.
				if (myInfoData.getStatus().equals("success")) {
					Double score = myInfoData.getIntegral();
					// The integral goes through doubleTrans, so 12.0 shows as "12" and 12.5 as
					// "12.5".
					myScoreContent.setText(doubleTrans(score.doubleValue()));
					myRankContent.setText(String.valueOf(myInfoData.getRanking()));
					ImageLoader.getInstance().displayImage(myInfoData.getUserPhoto(), my_studentheadphoto);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {

				super.onFailure(errorNo, strMsg);
				progressDialog.dismiss();
			}
		});
	}
	
	/**
	 * double 转 String，整数时不显示小数部分
	 */
	public String doubleTrans(double num) {
		// Math.round gives the nearest long, and subtracting num leaves zero only for whole
		// values. For 85.0 it rounds to 85, the difference is 0, and the long cast prints "85".
		// For 85.5 it rounds to 86, the difference is 0.5, so String.valueOf gives "85.5". NaN
		// never gives zero here and prints as "NaN".
		if (Math.round(num) - num == 0){
			return String.valueOf((long) num);
		}
		return String.valueOf(num);
	}
}
