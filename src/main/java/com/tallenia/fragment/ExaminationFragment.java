/*
 * Shows the signed-in user's exam list. onCreateView inflates the layout, starts the first fetch
 * and registers a broadcast receiver that fetches again whenever the exam-list change action
 * arrives. requestExamMainData reads the user id and session key from the userInfo preferences and
 * posts them with paging values while a progress dialog is shown. It then parses the JSON reply
 * with Gson and installs a new ExaminationAdapter on the list. The receiver is registered in
 * onCreateView and removed in onDestroyView, so the two calls must stay paired.
 */
package com.tallenia.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.ExaminationAdapter;
import com.tallenia.bean.AllExamsRetData;
import com.tallenia.util.ProgressDialogUtils;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

public class ExaminationFragment extends Fragment {
	ListView examinationListView;
	// 交卷后（UnitedthePapersActivity发出的广播）重新获取考试列表
	BroadcastReceiver examListChanged = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			requestExamMainData();
		}
	};

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.examination_main, container, false);
		ProgressBar mProgressPar = (ProgressBar) view
				.findViewById(R.id.progressBar);
		examinationListView = (ListView) view
				.findViewById(R.id.examinationListView);
		mProgressPar.setVisibility(View.GONE);
		examinationListView.setVisibility(View.VISIBLE);
		requestExamMainData();
		// Registered on the activity, not the fragment, so the matching unregisterReceiver in
		// onDestroyView is what stops refreshes once the view is gone.
		getActivity().registerReceiver(examListChanged, new IntentFilter("com.toyota.activity.examlist.change"));
		return view;
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(examListChanged);
		super.onDestroyView();
	}

	public void requestExamMainData() {
		// The dialog is shown before the request and dismissed in either callback, so each call
		// keeps the screen blocked until the server answers.
		final ProgressDialog progressDialog = ProgressDialogUtils.getProgressDialog(
				getActivity(), getResources().getString(R.string.load_data));
		progressDialog.show();
		SharedPreferences settings = getActivity().getSharedPreferences(
				"userInfo", Context.MODE_PRIVATE);
		// Missing preferences fall back to "0" for both values, and the request is still sent with
		// them.
		String session_key = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");
		final HttpConfig config = new HttpConfig();
		config.cacheTime = 20000;
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("pageNo", 1);
		// Page 1 with a page size of 10000 asks for the whole list in a single response.
		params.put("pageSize", 10000);
		kjh.post("https://www.learning-portal.example/app/exam.do?method=doFindAllExams", params, new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// 已离开本界面（界面已销毁）时不再处理
				if (getActivity() == null) {
					return;
				}
				progressDialog.dismiss();
				Gson gson = new Gson();
				AllExamsRetData examData = new AllExamsRetData();
				// If parsing throws, examData keeps the freshly built object and the null checks
				// below decide whether an adapter is set. If fromJson returns null, the checks
				// skip the update.
				try {
					examData = gson.fromJson(t, AllExamsRetData.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (examData != null && examData.getExamList() != null) {
					examinationListView.setAdapter(new ExaminationAdapter(
							getActivity(), examData.getExamList()));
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
