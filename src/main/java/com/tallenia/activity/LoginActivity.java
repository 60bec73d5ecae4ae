/*
 * Signs the user in and keeps the session in the "userInfo" preferences. initWidget first checks
 * for a stored userId and, if one exists, jumps straight to FragmentMainActivity. Otherwise a tap
 * on login checks the network and both fields, then requestLogin posts the credentials. Its
 * success callback hands the raw reply to mHandler as message 1. The handler parses the reply,
 * saves sessionkey, userId and username, and opens the main screen with flag "0". The other links
 * open registration or password recovery. The userId and sessionkey saved here are what the exam
 * and password screens read back.
 */
package com.tallenia.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.bean.LoginData;
import com.tallenia.util.CommonMethod;
import com.tallenia.util.MyApplication;
import com.tallenia.util.ProgressDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class LoginActivity extends BaseActivity{

	@BindView(id = R.id.aty_login_button)
	ImageView aty_login_button;
	@BindView(id = R.id.username)
	EditText username;
	@BindView(id = R.id.password)
	EditText password;
	@BindView(click = true, id = R.id.registerTextView)
	TextView registerTextView;
	@BindView(click = true, id = R.id.aty_app_forget)
	TextView aty_app_forget;
	/**
	 * Assigned in initWidget. The handler reads it only after a login reply, which arrives after
	 * initWidget has run.
	 */
	private SharedPreferences share;
	private Handler mHandler;
	@Override
	public void setRootView() {
		setContentView(R.layout.aty_login);
		// Only messages with what 1 are handled; they carry the server's reply as a String. Any
		// other code falls to default and is ignored.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				Gson gson = new Gson();
				switch (msg.what) {
				case 1:
					LoginData data = new LoginData();
					try {
						data=gson.fromJson((String)msg.obj,LoginData.class);
						// On any status other than "success", the same string is parsed again as
						// JSON and its "msg" field is shown. Parse or lookup errors end in the
						// catch block and are only printed.
						if (data.getStatus().equals("success")) {
							share.edit().putString("sessionkey", data.getTokenCode())
									.putString("userId", data.getUserId())
									.putString("username", username.getText().toString()).commit();
							Intent intent = new Intent(LoginActivity.this, FragmentMainActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("flag", "0");
							intent.putExtras(bundle);
							startActivity(intent);
							// Finishing takes login off the back stack, so pressing back on the
							// main screen does not return here.
							finish();
						} else {
							ViewInject.toast(new JSONObject(msg.obj.toString()).get("msg").toString());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
	
					break;
				
				default:
					break;
				}
			}
		};
	}

	@Override
	public void initWidget() {
		aty_login_button.setOnClickListener(this);
		registerTextView.setOnClickListener(this);
		share = getSharedPreferences("userInfo",
				MODE_PRIVATE);
		// A non-empty stored userId counts as being logged in. After one successful login, the
		// next launch skips this screen; the "" default means nothing is stored.
		if(!share.getString("userId", "").equals(""))
		{
			Intent intent=new Intent(LoginActivity.this,FragmentMainActivity.class);
			Bundle bundle=new Bundle();
			bundle.putString("flag", "0");
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		}
		super.initWidget();
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.registerTextView:
			Intent intent = new Intent(MyApplication.getmContext(),
					RegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.aty_login_button:
			// The network is checked first. With no active network, neither field is examined and
			// only the network error is shown.
			if (CommonMethod.getActiveNetwork(MyApplication.getmContext()) != null) {
				// Only an exactly empty field is rejected, while the values sent are trimmed.
				if (username.getText().toString().equals("")) {
					ViewInject.toast("账号为空");
				} else if (password.getText().toString().equals("")) {
					ViewInject.toast("密码为空");
				} else {
					requestLogin(username.getText().toString().trim(),
							password.getText().toString().trim(), mHandler);
				}
			} else {
				ViewInject.toast(getResources().getString(R.string.network_error));
			}
			break;
		case R.id.aty_app_forget:
			Intent mintent = new Intent(MyApplication.getmContext(),
					ForgetPwdActivity.class);
			startActivity(mintent);
			break;
		}
		super.widgetClick(v);
	}

	private void requestLogin(String userName, String userPwd, final Handler mHandler) {
		// The progress dialog is shown before the request and dismissed in both callbacks, so it
		// never outlives the request.
		final ProgressDialog progressDialog = ProgressDialogUtils.getProgressDialog(LoginActivity.this,getResources().getString(R.string.login_hint));
		progressDialog.show();
		HttpConfig config = new HttpConfig();
		final KJHttp kjh = new KJHttp(config);
		kjh.cleanCache();
		HttpParams params = new HttpParams();
		params.put("userName", userName);
		params.put("password", userPwd);
		kjh.post("https://www.learning-portal.example/app/login.do?method=doLogin", params, new HttpCallBack() {
			public void onSuccess(String t) {
				super.onSuccess(t);
				progressDialog.dismiss();
				// Both ImageLoader caches are cleared on every HTTP success, before the reply is
				// checked for "success".
				ImageLoader.getInstance().clearDiskCache();
				ImageLoader.getInstance().clearMemoryCache();
				// The reply is not parsed here; it is passed to the handler as message 1 for
				// parsing and navigation.
				Message msg=mHandler.obtainMessage(1,t);
				mHandler.sendMessage(msg);
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// A transport failure shows the library's error text. The handler is not involved.
				ViewInject.toast(strMsg);
				progressDialog.dismiss();
			}
		});
	}
}
