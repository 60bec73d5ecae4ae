/*
 * Collects an account name, an email and a new password typed twice, then posts them to the
 * password reset endpoint. widgetClick runs its checks in a fixed order and shows the first
 * failing one as a toast. Only when every check passes does dealPwd show a progress dialog and
 * post the trimmed values. On a parseable reply the server's msg field is shown as a toast and the
 * screen closes.
 */
package com.tallenia.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.util.ProgressDialogUtils;

import org.json.JSONObject;
import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class ForgetPwdActivity extends KJActivity {
	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(id = R.id.account_name)
	EditText account_name;
	@BindView(id = R.id.mailbox)
	EditText mailbox;
	@BindView(id = R.id.newpwd_editext)
	EditText newpwd_editext;
	@BindView(id = R.id.repeatpwd_editext)
	EditText repeatpwd_editext;

	@BindView(click = true, id = R.id.btn_submit)
	Button btn_submit;
	@BindView(click = true, id = R.id.back)
	ImageView back;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forget_pwd);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		title_text.setText(R.string.forget_pwd);

	}

	/**
	 * widgetClick calls this with trimmed values. The untrimmed texts already matched there, so
	 * the trimmed ones match too and the request is always sent on that path.
	 */
	private void dealPwd(String regname, String email, String newPwd,
			String repeatPwd) {
		final ProgressDialog progressDialog = ProgressDialogUtils
				.getProgressDialog(this, "提交中...");
		progressDialog.show();
		HttpConfig config = new HttpConfig();
		config.cacheTime = 20000;// 设置缓存时间
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("regName", regname);
		params.put("email", email);
		params.put("newPassword", newPwd);
		// Both newPassword puts use the same value once this check passes.
		if (repeatPwd.equals(newPwd)) {
			params.put("newPassword", repeatPwd);
			kjh.post("https://www.training.example/app/login.do?method=doDealPassword", params,
					new HttpCallBack() {
						@Override
						public void onSuccess(String t) {
							super.onSuccess(t);
							// The dialog is dismissed first, so it closes even if parsing below
							// throws.
							progressDialog.dismiss();
							try {
								// A reply that is not JSON or lacks msg throws. The exception is
								// printed, no toast appears and the screen stays open.
								JSONObject jsonObject = new JSONObject(t);
								ViewInject.toast(jsonObject.get("msg")
										.toString());
								finish();
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}

						@Override
						public void onFailure(int errorNo, String strMsg) {
							super.onFailure(errorNo, strMsg);
							// On failure only the dialog closes; the form keeps its input for
							// another try.
							progressDialog.dismiss();
						}
					});
		}

	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			// The checks run on untrimmed text, so a field holding only spaces passes here and is
			// sent as an empty string after trim.
			if (account_name.getText().toString().equals("")) {
				ViewInject.toast("请输入账号");
			} else if (mailbox.getText().toString().equals("")) {
				ViewInject.toast("邮箱不能为空");
			} else if (newpwd_editext.getText().toString().equals("")) {
				ViewInject.toast("密码不能为空");
			} else if (repeatpwd_editext.getText().toString().equals("")) {
				ViewInject.toast(getResources().getString(
						R.string.please_input_repeatepwd));
			} else if (!newpwd_editext.getText().toString()
					.equals(repeatpwd_editext.getText().toString())) {
				ViewInject.toast(getResources().getString(R.string.pwd_confic));
			} else {
				dealPwd(account_name.getText().toString().trim(), mailbox
						.getText().toString().trim(), newpwd_editext.getText()
						.toString().trim(), repeatpwd_editext.getText()
						.toString().trim());
			}
			break;
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
		// The base handler runs after this switch, including after finish() on the back or submit
		// paths.
		super.widgetClick(v);
	}
}
