/*
 * A registration form on KJActivity, whose @BindView fields are bound to views and whose
 * click=true views send clicks to widgetClick. Submit checks fields in order: account, email,
 * password, repeat password, then that both passwords match. The first failing check shows a toast
 * and nothing is sent. When all pass, registerUserInfo posts regname, password, email and
 * newPassword, toasts the server's "msg" and closes.
 */
package com.tallenia.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

public class RegisterActivity extends KJActivity {

	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(id = R.id.yx_editext)
	EditText yx_edittext;
	@BindView(id = R.id.newpwd_editext)
	EditText newpwd_edittext;
	@BindView(id = R.id.repeatpwd_editext)
	EditText repeatpwd_edittext;
	@BindView(click = true,id = R.id.btn_submit)
	Button btn_submit;
	@BindView(click = true,id = R.id.back)
	ImageView back;
	@BindView(id = R.id.username_edit)
	EditText username_eidt;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register_user);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			final SharedPreferences settings = getSharedPreferences(
					"userInfo", MODE_PRIVATE);
			String userid = settings.getString("userId", "0");

			// Each check compares the untrimmed text with "", so only a truly empty field is
			// rejected here.
			if (username_eidt.getText().toString().equals(""))
			{
				ViewInject.toast("请输入账号");
			}
		else if (yx_edittext.getText().toString().equals(""))
		{
			ViewInject.toast("邮箱不能为空");
		}
		else if (newpwd_edittext.getText().toString().equals(""))
		    {
			ViewInject.toast("密码不能为空");
		}
		else if (repeatpwd_edittext.getText().toString().equals(""))
		{
			ViewInject.toast(getResources().getString(R.string.please_input_repeatepwd));
		}
		else if (!newpwd_edittext.getText().toString().equals(repeatpwd_edittext.getText().toString()))
		{
			ViewInject.toast(getResources().getString(R.string.pwd_confic));
		}
		else {
				
			// Username and passwords are trimmed before sending, the email is not.
			registerUserInfo(username_eidt.getText().toString().trim(), yx_edittext.getText().toString(),
					newpwd_edittext.getText().toString().trim(), repeatpwd_edittext.getText().toString().trim(),
					userid);
		
				}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
		// Runs after the switch for every click, including back.
		super.widgetClick(v);
	}

	@Override
	public void initWidget() {

		super.initWidget();
		title_text.setText(R.string.register);
		// Routes submit clicks to widgetClick.
		btn_submit.setOnClickListener(this);
	}

	private void registerUserInfo(String username, String email, String newPwd,
			String repeatPwd, String userId) {
		HttpConfig httpConfig = new HttpConfig();
		httpConfig.cacheTime = 20000;
		KJHttp kjh = new KJHttp(httpConfig);
		HttpParams params = new HttpParams();
		params.put("regname", username);
		params.put("password", newPwd);
		params.put("email", email);
		// If the trimmed passwords differ, no request is made and no message is shown.
		if (repeatPwd.equals(newPwd)) {
			params.put("newPassword", repeatPwd);

			kjh.post("https://www.learning-center.example/app/login.do?method=reguser",
					params, new HttpCallBack() {
						@Override
						public void onSuccess(String t) {
							super.onSuccess(t);
							try {
								JSONObject obj = new JSONObject(t);
								ViewInject.toast(obj.get("msg").toString());
								// Reached only after "msg" was read; a non-JSON reply or one
								// without "msg" leaves the form open.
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

		}

	}
}
