/*
 * Lists the subcategories of one question category. The category id and name arrive as Intent
 * extras; setRootView reads them and starts a POST for that id, and initWidget shows the name as
 * the title. The success callback parses the reply with Gson and fills the list with a
 * QuestionCategoryThirdListAdapter. No progress dialog is shown, and a failed request leaves the
 * list empty.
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
import com.tallenia.adapter.QuestionCategoryThirdListAdapter;
import com.tallenia.bean.QuestionCategoryRetData;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class QuestionCategoryDetail extends KJActivity {
	@BindView(id = R.id.helpdetailListView)
	ListView helpdetailListView;

	@BindView(id = R.id.title_text)
	TextView title_text;

	@BindView(click = true, id = R.id.back)
	ImageView back;
	/**
	 * Read in setRootView, before initWidget uses qname as the title.
	 */
	String qid;
	String qname;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.questioncategory_detail);
		qid = getIntent().getExtras().getString("questioncategoryId");
		qname = getIntent().getExtras().getString("questioncategoryName");

		// The request starts before initWidget runs; the list view is touched only inside the
		// callback.
		requestQuestionCategoryDetailData(qid);
	}

	@Override
	public void initWidget() {
		super.initWidget();

		back.setOnClickListener(this);
		title_text.setText(qname);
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
	 * 请求问题分类列表
	 * 
	 */
	private void requestQuestionCategoryDetailData(String qid) {

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("questionCategoryId", qid);
		// A page size of 10000 asks for the whole list in one response; no page number or user
		// credentials are sent.
		params.put("pageSize", 10000);

		kjh.post("https://www.service.example/app/knowledgeAsk.do?method=doFindQuestionCategory", params,
				new HttpCallBack() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						Gson gson = new Gson();
						QuestionCategoryRetData questionCategoryList = new QuestionCategoryRetData();
						questionCategoryList = gson.fromJson(t,
								QuestionCategoryRetData.class);

						// A response without a category list leaves the ListView with no adapter,
						// so it stays blank.
						if (questionCategoryList.getQuestionCategoryList() != null) {
							helpdetailListView
									.setAdapter(new QuestionCategoryThirdListAdapter(
											QuestionCategoryDetail.this,
											questionCategoryList
													.getQuestionCategoryList()));
						}

					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);

					}
				});
	}

}
