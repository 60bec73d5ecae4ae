/*
 * Changes the signed-in user's password. On submit, widgetClick reads sessionkey and userId from
 * "userInfo" and checks the three fields in order. Failing the checks shows a toast and sends
 * nothing. modifyPwd then checks that the repeated password matches the new one before posting. On
 * an HTTP success, the server's "msg" is shown and the screen closes. The back button finishes the
 * activity.
 */
package com.tallenia.activity;

import android.content.pm.ActivityInfo;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenia.R;

import org.json.JSONObject;
import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class ModifyPwdActivity extends KJActivity {
	@BindView(id = R.id.title_text)
	TextView title_text;

	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(click = true, id = R.id.btn_submit)
	Button btn_submit;
	@BindView(id = R.id.oldpwd_edittext)
	EditText oldpwd_edittext;
	@BindView(id = R.id.newpwd_editext)
	EditText newpwd_edittext;
	@BindView(id = R.id.repeatpwd_editext)
	EditText repeatpwd_edittext;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 竖屏
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉标题栏
		setContentView(R.layout.modify_pwd);
	}

	@Override
	public void widgetClick(View v) {

		switch (v.getId()) {

		// The checks run in order: empty old, empty new, empty repeat, then new equal to old. For
		// example, old "abc" with new "abc" shows pwd_confic and sends no request.
		case R.id.btn_submit:

			// 获取sharepreferences中的用户名和session_key
			SharedPreferences settings = getSharedPreferences("userInfo",
					MODE_PRIVATE);
			String session_key = settings.getString("sessionkey", "0");
			String userId = settings.getString("userId", "0");
			// The emptiness checks use untrimmed text, while modifyPwd receives trimmed values.
			if (oldpwd_edittext.getText().toString().equals("")) {
				ViewInject.toast(getResources().getString(R.string.please_input_oldpwd));
			} else if (newpwd_edittext.getText().toString().equals("")) {
				ViewInject.toast(getResources().getString(R.string.please_input_newpwd));
			} else if (repeatpwd_edittext.getText().toString().equals("")) {
				ViewInject.toast(getResources().getString(R.string.please_input_repeatepwd));
			}

			else if (newpwd_edittext
					.getText()
					.toString()
					.equals(oldpwd_edittext.getText().toString())) {
				// The same pwd_confic message is used both here and in modifyPwd when the repeat
				// does not match.
				ViewInject.toast(getResources().getString(R.string.pwd_confic));
			}

			else {
				modifyPwd(oldpwd_edittext.getText().toString().trim(),
						newpwd_edittext.getText().toString().trim(),
						repeatpwd_edittext.getText().toString().trim(),
						session_key, userId);
			}

			break;
		// Back is the last case, so without a break control still reaches super.widgetClick.
		case R.id.back:
			finish();
		}

		super.widgetClick(v);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_text.setText(R.string.modify_pwd);
		btn_submit.setOnClickListener(this);
	}

	private void modifyPwd(String oldPwd, String newPwd, String repeatPwd,
			String sessionkey, String userId) {

		HttpConfig config = new HttpConfig();
		config.cacheTime = 20000;
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("tokenCode", sessionkey);
		params.put("orgPassword", oldPwd);
		params.put("newPassword", newPwd);
		// The comparison is on trimmed values, so new "abc " and repeat "abc" are treated as a
		// match.
		if (repeatPwd.equals(newPwd)) {

			// In this branch repeatPwd equals newPwd, so overwriting the key leaves the value that
			// is sent the same.
			params.put("newPassword", repeatPwd);
			kjh.post("https://www.learning-portal.example/app/login.do?method=doUpdatePassword", params, new HttpCallBack() {
				public void onSuccess(String t) {
					super.onSuccess(t);
					try {
						// The server's "msg" is shown whatever the reply status. If the reply is
						// not JSON or has no "msg", the exception skips finish and the screen
						// stays open.
						ViewInject.toast(new JSONObject(t).get("msg")
								.toString());
						finish();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

				@Override
				public void onFailure(int errorNo, String strMsg) {
					super.onFailure(errorNo, strMsg);

				}
			});
		} else {
			// A mismatched repeat shows a toast, and no request is made.
			ViewInject.toast(getResources().getString(R.string.pwd_confic));
		}
	}

}
