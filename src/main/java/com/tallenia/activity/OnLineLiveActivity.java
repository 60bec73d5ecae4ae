/*
 * Shows a web page in a WebView under a fixed title, loading the address held in the intent extra
 * named by urlExtra; the back button finishes the screen.
 */
package com.tallenia.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallenia.R;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.ui.BindView;

/**
 * 直播课程章节（PlayH5VideoActivity以同样方式显示H5课程章节）
 */
public class OnLineLiveActivity extends KJActivity {

	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(click = true, id = R.id.back)
	ImageView back;
	private WebView mWebView;
	/** 传入网址的参数名和标题 */
	private final String urlExtra, title;

	/**
	 * Used when the system launches this activity; subclasses choose another extra name and title
	 * through the second constructor.
	 */
	public OnLineLiveActivity() {
		this("onlineurl", "直播");
	}

	OnLineLiveActivity(String urlExtra, String title) {
		this.urlExtra = urlExtra;
		this.title = title;
	}

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.online_detail);
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links followed in the page load inside this WebView instead of
		// being handed to another app.
		mWebView.setWebViewClient(new WebViewClient());
		// The launching intent must carry extras; without them getExtras returns null and this
		// line throws.
		mWebView.loadUrl(getIntent().getExtras().getString(urlExtra));
	}

	@Override
	public void initWidget() {
		super.initWidget();
		back.setOnClickListener(this);
		title_text.setText(title);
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
}
