/*
 * Lists the study resources for one knowledge id taken from the launching intent's "cid" extra,
 * and titles the screen with the "cname" extra. initWidget starts the POST. The callback fills
 * csecondListView through MaterialAdapter when the resource list has at least one entry and hides
 * the list otherwise.
 */
package com.tallenia.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.MaterialAdapter;
import com.tallenia.bean.CourseResourcesRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class ForthMaterialActivity extends KJActivity {

	@BindView(id = R.id.title_text)
	TextView title_text;
	@BindView(click = true, id = R.id.back)
	ImageView back;
	@BindView(id = R.id.csecondListView)
	ListView csecondListView;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.course_secondmain);
	}

	@Override
	public void initWidget() {
		super.initWidget();

		// Both extras come from getExtras(), so the launching intent must carry a bundle with cid
		// and cname.
		String cid = getIntent().getExtras().getString("cid");
		requestMaterailDatae(cid);
		back.setOnClickListener(this);
		title_text.setText(getIntent().getExtras().getString("cname"));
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

	private void requestMaterailDatae(String knowledgeId) {

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("knowID", knowledgeId);
		// A page size of 10000 requests all resources in one page.
		params.put("pageSize", 10000);
		kjh.post("https://www.training.example/app/lesson.do?method=doFindStudyResources", params,
				new HttpCallBack() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						Gson gson = new Gson();
						CourseResourcesRetData courseResourcesData = new CourseResourcesRetData();
						courseResourcesData = gson.fromJson(t,
								CourseResourcesRetData.class);
						// Unlike the course loaders, this does not check the status. Only a
						// non-null, non-empty resource list shows the view; a null or empty list
						// hides it.
						if (courseResourcesData.getResourceList() != null
								&& courseResourcesData.getResourceList()
										.size() > 0) {
							csecondListView.setVisibility(View.VISIBLE);
							MaterialAdapter adapter = new MaterialAdapter(
									ForthMaterialActivity.this,
									courseResourcesData.getResourceList());
							csecondListView.setAdapter(adapter);
						} else {
							csecondListView.setVisibility(View.GONE);
						}
					}

					// A failed request leaves the list in its current state.
					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}
				});

	}
}
