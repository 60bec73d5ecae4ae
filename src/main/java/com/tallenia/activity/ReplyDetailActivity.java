/*
 * A form for posting a reply to a forum theme whose id arrives as the "tid" extra. Submit shows a
 * progress dialog and posts the user id, the session key as tokenCode, the theme id, the typed
 * text and an empty replyImage. On success it broadcasts a reply-list change with what=1 and
 * closes; on failure it only dismisses the dialog, so the typed text stays for another try.
 */
package com.tallenia.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tallenia.R;
import com.tallenia.util.ProgressDialogUtils;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class ReplyDetailActivity extends KJActivity {

	@BindView(id = R.id.et_answer_content)
	EditText et_answer_content;
	@BindView(click = true,id = R.id.btn_submit)
	Button btn_submit;
	@BindView(click = true,id = R.id.back)
	ImageView back;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aty_answer_question);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_submit:
			requestReplyDetailListData();
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void initWidget() {
		super.initWidget();

	}

	private void requestReplyDetailListData() {
		// Dismissed in both callbacks, so the dialog closes whatever the outcome.
		final ProgressDialog progressDialog = ProgressDialogUtils
				.getProgressDialog(ReplyDetailActivity.this,
						getResources().getString(R.string.load_data));
		progressDialog.show();
		final SharedPreferences settings = getSharedPreferences("userInfo",
				MODE_PRIVATE);
		String session_key = settings.getString("sessionkey", "0");
		String userid = settings.getString("userId", "0");
		HttpConfig httpConfig = new HttpConfig();
		KJHttp kjh = new KJHttp(httpConfig);
		// Clears KJHttp's cached responses before posting.
		kjh.cleanCache();
		HttpParams params = new HttpParams();
		params.put("userId", userid);
		params.put("tokenCode", session_key);
		// The launching intent must carry extras with "tid".
		params.put("themeId", getIntent().getExtras().getString("tid"));
		params.put("replyRemark", et_answer_content.getText().toString());
		params.put("replyImage", "");

		kjh.post("https://www.learning-center.example/app/bbs.do?method=saveReply",
				params, new HttpCallBack() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						progressDialog.dismiss();
						System.out.println(t + "----保存回复成功---->>>");
						// The reply list screen listens for this action; any success response
						// triggers it, since the body is only printed, not parsed.
						sendBroadcast(new Intent()
								.setAction("com.toyota.activity.bbsreplylist.change")
								.putExtra("what", 1));
						finish();
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						progressDialog.dismiss();
						System.out.println(strMsg + "----错误信息----");
						super.onFailure(errorNo, strMsg);
					}
				});

	}
}
