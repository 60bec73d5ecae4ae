/*
 * Checks that every question held by the fragment tagged "HOME" (a SurveyPageFragment) has a
 * selected answer before the exam can be submitted. A click on the submit button counts unanswered
 * questions. If any remain, it shows a toast; if none remain, it posts the stored user id, token
 * and exam id to the server. An accepted reply closes the hosting QuestionnaireDetailActivity.
 * MenuAdapter renders a numbered list of answer strings, with placeholder text for empty entries.
 */
package com.tallenia.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.activity.QuestionnaireDetailActivity;
import com.tallenia.bean.QuestionnaireDetailData;
import com.tallenia.util.CommonMethod;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 作业选项列表
 */
public class BBSMenuFragment extends Fragment {

	private View view;
	private ListView lvMenu;
	private Button btnSubmit;
	private MenuAdapter menuAdapter;
	/**
	 * Number of unanswered questions, reset to zero and recounted on each click, so answers given
	 * since the last click are taken into account.
	 */
	private int count;
	/**
	 * Exam id from the fragment arguments, sent as "examId" on submit.
	 */
	private String dId;
	private TextView tvNoAnswer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.frag_homework_menu, null);
		menuAdapter = new MenuAdapter();
		// getArguments() must be non-null. If the "dId" key is absent, the default is the current
		// dId field, which is null on a fresh instance.
		Bundle bundle = getArguments();
		dId = bundle.getString("dId", dId);
		initWidget();
		return view;
	}

	private void initWidget() {
		lvMenu = (ListView) view.findViewById(R.id.lv_menu);
		btnSubmit = (Button) view.findViewById(R.id.btn_submit);
		tvNoAnswer = (TextView) view.findViewById(R.id.tv_no_answer);
		setListener();
	}

	private void setListener() {
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 未作答的题数
				count = 0;
				// The "HOME" fragment must be present and be a SurveyPageFragment, or this lookup
				// and cast throw. Example: 5 questions with 2 blank answers give count 2, which
				// blocks submission.
				for (QuestionnaireDetailData data : ((SurveyPageFragment) getFragmentManager()
						.findFragmentByTag("HOME")).demandList) {
					if (TextUtils.isEmpty(data.getSelectedAnswer())) {
						count++;
					}
				}
				if (count > 0) {
					ViewInject.toast("您的作业未完成，不可以提交");
				} else {
					submitHomeWork(dId);
				}
			}
		});
	}

	/**
	 * 提交作业
	 * */
	public void submitHomeWork(String did) {
		// Credentials fall back to "0" when the user info preferences lack them.
		SharedPreferences settings = getActivity()
				.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String session_key = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");
		HttpConfig config = new HttpConfig();
		// Cache time is 20 seconds (20 × 1000 ms).
		config.cacheTime = 20 * 1000;
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("examId", did);
		kjh.post("https://www.training.example/app/demand.do?method=saveUserSubmitDemand", params, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}

			@Override
			public void onSuccess(String t) {
				// The reply may arrive after the fragment has detached, when getActivity() is
				// null. In that case it stops.
				if (getActivity() == null) {
					return;
				}
				// When CommonMethod.refused judges the reply as refused, the activity stays open.
				// Otherwise it is finished.
				if (CommonMethod.refused(t)) {
					return;
				}
				((QuestionnaireDetailActivity) getActivity()).finish();
				super.onSuccess(t);
			}
		});
	}

	/**
	 * Holds the row's TextView so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView tvSelect;
	}

	class MenuAdapter extends BaseAdapter {

		private List<String> mList;

		public void setmList(List<String> mList) {
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the list element.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row is inflated only when no recycled view is supplied; otherwise the holder
			// is taken from the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = View.inflate(getActivity(),
						R.layout.item_answer_menu, null);
				viewHolder.tvSelect = (TextView) convertView
						.findViewById(R.id.tv_select);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Example: position 0 with "A" shows "1、A", and position 0 with an empty string shows
			// "1、本题还未作答".
			if (mList != null && mList.size() > 0) {
				if (!TextUtils.isEmpty(mList.get(position))) {
					viewHolder.tvSelect.setText((position + 1) + "、"
							+ mList.get(position));
				} else {
					viewHolder.tvSelect.setText((position + 1) + "、" + "本题还未作答");
				}
			}

			return convertView;
		}
	}

}
