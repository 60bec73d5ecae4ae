/*
 * Fetches the current user's QR code image address and shows it in a single ImageView. initWidget
 * sets the title and issues one POST with the user id and token from the "userInfo" preferences.
 * The success callback reads the "H5QRCode" field and hands that address to the shared
 * ImageLoader.
 */
package com.tallenia.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.util.ProgressDialogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class QcodeActivity extends KJActivity {

	@BindView(click = true, id = R.id.back)
	ImageView back;

	@BindView(id = R.id.title_text)
	TextView title_text;
	
	@BindView(id = R.id.img)
	ImageView img;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qcode_layout);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		
		back.setOnClickListener(this);
		title_text.setText("二维码");
		requestFreshNoticeInfoData();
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
	 * 请求二维码
	 * 
	 */
	public void requestFreshNoticeInfoData() {
		final ProgressDialog progressDialog = ProgressDialogUtils
				.getProgressDialog(QcodeActivity.this,
						getResources().getString(R.string.load_data));
		// The dialog is dismissed in both onSuccess and onFailure, so it closes whether or not the
		// request succeeds.
		progressDialog.show();
		// 获取用户信息中本地保存的usersessionid和userid
		SharedPreferences settings = getSharedPreferences(
				"userInfo", MODE_PRIVATE);
		// Without stored values, both the user id and the token are sent as "0".
		String userId = settings.getString("userId", "0");
		String session_key = settings.getString("sessionkey", "0");
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		kjh.cleanCache();
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("pageSize", 10000);
		params.put("tokenCode", session_key);
		kjh.post("https://www.service.example/app/training.do?method=getQRCode", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				progressDialog.dismiss();
				 try {
						JSONObject jo = new JSONObject(t);
						// A missing key or a non-string value throws here and falls to the catch
						// below, leaving the image empty.
						String result = (String) jo.get("H5QRCode");
						if(result.contains("http://")){
							ImageLoader.getInstance().displayImage(result,img);	
						}else{
							ImageLoader.getInstance().displayImage("http://"+result,img);
						}
					} catch (Exception e) {
						// Parse and cast errors are only logged; nothing is shown to the user.
						e.printStackTrace();
					}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				progressDialog.dismiss();
				super.onFailure(errorNo, strMsg);
			}
		});
	}

}
