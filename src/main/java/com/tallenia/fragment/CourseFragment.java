/*
 * Shows one list of lessons under three tabs: self-study, pushed and live, requested with type 0,
 * 1 and 2 on the same lesson endpoint. judgeUI records the selected tab (0 self, 1 pushed, 2
 * live). The first tab comes from the static FragmentMainActivity.flagId, and a tab click reloads
 * only when it changes judgeUI. Each request reads credentials from the "userInfo" preferences,
 * posts with KJHttp, parses the reply with Gson and, on status "success", replaces the ListView
 * adapter. A Handler message loads lessons for a category chosen in CourseCategoryPopWindow, and
 * requestAllCourseData stores the returned knowledge list in a static field.
 */
package com.tallenia.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.activity.FragmentMainActivity;
import com.tallenia.adapter.CourseAdapter;
import com.tallenia.adapter.SelfCourseAdapter;
import com.tallenia.bean.AllCourseRetData;
import com.tallenia.bean.CategoryCourseRetData;
import com.tallenia.bean.KnowledgeListData;
import com.tallenia.bean.LiveCourseRetData;
import com.tallenia.bean.PushCourseRetData;
import com.tallenia.bean.SelfCourseRetData;
import com.tallenia.view.CourseCategoryPopWindow;

import java.util.ArrayList;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

/**
 * 课程模块主界面
 * 
 */
public class CourseFragment extends Fragment {

	public static String cateId;
	ListView courseListView;
	TextView selfCourseTextView, pushCourseTextView, liveCourseTextView, categoryName;
	ImageView select_categroy, iv_selfcourse_select, iv_pushcourse_select,
			iv_allcourse_select;
	CourseCategoryPopWindow courseCategoryPopupWindow;
	/**
	 * Selected tab: 0 self-study, 1 pushed, 2 live. The click listeners compare against it, and
	 * CourseDetailTopClick uses it to set highlights.
	 */
	int judgeUI = 0;
	/**
	 * Shared static list, set only by requestAllCourseData and only when the reply's list is
	 * non-empty. An empty reply leaves the previous list in place.
	 */
	public static ArrayList<KnowledgeListData> knowledgeList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.course_main, container, false);

		courseListView = (ListView) view
				.findViewById(R.id.courseListView);
		selfCourseTextView = (TextView) view
				.findViewById(R.id.selfcourse_textview);
		pushCourseTextView = (TextView) view
				.findViewById(R.id.pushcourse_textview);
		liveCourseTextView = (TextView) view
				.findViewById(R.id.livecourse_textview);
		categoryName = (TextView) view
				.findViewById(R.id.tv_select_coursecategory);
		select_categroy = (ImageView) view
				.findViewById(R.id.iv_category_drawable);
		iv_allcourse_select = (ImageView) view
				.findViewById(R.id.iv_allcourse_select);
		iv_selfcourse_select = (ImageView) view
				.findViewById(R.id.iv_selfcourse_select);
		iv_pushcourse_select = (ImageView) view
				.findViewById(R.id.iv_pushcourse_select);

		courseListView.setVisibility(View.VISIBLE);

		// flagId must be non-null. "10" maps to self-study (0), "11" to live (2) and "12" to
		// pushed (1). These three branches set no highlight here; CourseDetailTopClick applies it
		// later in onActivityCreated. Any other value keeps judgeUI at 0 and highlights self-study
		// directly.
		if (FragmentMainActivity.flagId.equals("10")) {
			judgeUI = 0;
			requestSelfCourseData();
		} else if (FragmentMainActivity.flagId.equals("11")) {
			judgeUI = 2;
			requestLiveCourseData();
		} else if (FragmentMainActivity.flagId.equals("12")) {
			judgeUI = 1;
			requestPushCourseData();
		} else {// 默认load self course data
			selectSelfCourse();
			requestSelfCourseData();
		}

		selfCourseTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the already-selected tab sends no request. Only a change of tab updates
				// judgeUI, the highlight and the list.
				if (judgeUI != 0) {
					judgeUI = 0;
					selectSelfCourse();
					requestSelfCourseData();
				}
			}
		});

		pushCourseTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (judgeUI != 1) {
					judgeUI = 1;
					selectPushCourse();
					requestPushCourseData();
				}
			}
		});

		liveCourseTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (judgeUI != 2) {
					judgeUI = 2;
					selectLiveCourse();
					requestLiveCourseData();
				}
			}
		});

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Runs after onCreateView, so the views exist and judgeUI already reflects flagId.
		CourseDetailTopClick();
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 设置课程详情上面点击时所有控件的状态
	 */
	private void CourseDetailTopClick() {
		// Selected text turns to the "selected" color and the others to black. One indicator is
		// shown: 0 shows iv_allcourse_select, 1 shows iv_selfcourse_select, 2 shows
		// iv_pushcourse_select.
		if (judgeUI == 0) {
			selfCourseTextView.setTextColor(getResources().getColor(
					R.color.selected));
			pushCourseTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));
			liveCourseTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));

			iv_allcourse_select.setVisibility(View.VISIBLE);
			iv_selfcourse_select.setVisibility(View.GONE);
			iv_pushcourse_select.setVisibility(View.GONE);

		} else if (judgeUI == 1) {
			pushCourseTextView.setTextColor(getResources().getColor(
					R.color.selected));
			selfCourseTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));
			liveCourseTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));

			iv_allcourse_select.setVisibility(View.GONE);
			iv_selfcourse_select.setVisibility(View.VISIBLE);
			iv_pushcourse_select.setVisibility(View.GONE);

		} else if (judgeUI == 2) {
			liveCourseTextView.setTextColor(getResources().getColor(
					R.color.selected));
			pushCourseTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));
			selfCourseTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));

			iv_allcourse_select.setVisibility(View.GONE);
			iv_selfcourse_select.setVisibility(View.GONE);
			iv_pushcourse_select.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same view state as CourseDetailTopClick with judgeUI 0; the two must be kept in step.
	 */
	private void selectSelfCourse() {
		selfCourseTextView.setTextColor(getResources().getColor(
				R.color.selected));
		pushCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		liveCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));

		iv_allcourse_select.setVisibility(View.VISIBLE);
		iv_selfcourse_select.setVisibility(View.GONE);
		iv_pushcourse_select.setVisibility(View.GONE);
	}

	private void selectPushCourse() {
		pushCourseTextView.setTextColor(getResources().getColor(
				R.color.selected));
		selfCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		liveCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));

		iv_allcourse_select.setVisibility(View.GONE);
		iv_selfcourse_select.setVisibility(View.VISIBLE);
		iv_pushcourse_select.setVisibility(View.GONE);
	}

	private void selectLiveCourse() {
		liveCourseTextView.setTextColor(getResources().getColor(
				R.color.selected));
		pushCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		selfCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));

		iv_allcourse_select.setVisibility(View.GONE);
		iv_selfcourse_select.setVisibility(View.GONE);
		iv_pushcourse_select.setVisibility(View.VISIBLE);
	}

	// 获取全部课程
	public void requestAllCourseData() {

		// 配置httpClient
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		// Clears KJHttp's cache before posting. The self-study request does the same, while the
		// pushed and live requests do not.
		kjh.cleanCache();

		HttpParams params = new HttpParams();
		// A page size of 10000 asks for all lessons in one page.
		params.put("pageSize", 10000);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindAllOpenLessons", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				Gson gson = new Gson();
				AllCourseRetData allCourseRetData = new AllCourseRetData();
				allCourseRetData = gson
						.fromJson(t, AllCourseRetData.class);

				// Gson yields null for an empty body, hence the null check. Only a status of
				// exactly "success" updates the list.
				if (allCourseRetData != null && "success".equals(allCourseRetData.getStatus())) {
					courseListView.setAdapter(new CourseAdapter(getActivity(),
							allCourseRetData.getLessonList()));

					// getKnowledgeList() must be non-null when the status is "success".
					if (allCourseRetData.getKnowledgeList().size() > 0) {
						knowledgeList = allCourseRetData.getKnowledgeList();
					}
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	// 获取自修课程
	public void requestSelfCourseData() {

		SharedPreferences settings = getActivity().getSharedPreferences(
				"userInfo", Context.MODE_PRIVATE);
		String session_key = settings
				.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");

		// 配置httpClient
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		kjh.cleanCache();

		HttpParams params = new HttpParams();
		// Type 0 selects self-study lessons; the token is sent as "tokenCode".
		params.put("type", 0);
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("pageSize", 10000);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				Gson gson = new Gson();
				SelfCourseRetData selfCourseRetData = new SelfCourseRetData();
				selfCourseRetData = gson.fromJson(t, SelfCourseRetData.class);

				if (selfCourseRetData != null && "success".equals(selfCourseRetData.getStatus())) {
					courseListView.setVisibility(View.VISIBLE);
					// When the lesson list is null, the previous adapter stays. The list shown
					// before a tab switch can remain visible under the new tab.
					if (selfCourseRetData.getLessonList() != null)
						courseListView.setAdapter(new SelfCourseAdapter(
								getActivity(), selfCourseRetData
										.getLessonList(), 0));
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	// 获取推荐课程
	private void requestPushCourseData() {

		SharedPreferences settings = getActivity().getSharedPreferences(
				"userInfo", Context.MODE_PRIVATE);
		String session_key = settings
				.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");

		// 配置httpClient
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);

		HttpParams params = new HttpParams();
		// Type 1 selects pushed lessons. Unlike the self-study request, no cache is cleared first.
		params.put("type", 1);
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("pageSize", 10000);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				Gson gson = new Gson();
				PushCourseRetData pushCourseRetData = new PushCourseRetData();
				pushCourseRetData = gson.fromJson(t, PushCourseRetData.class);

				if (pushCourseRetData != null && "success".equals(pushCourseRetData.getStatus())) {
					courseListView.setVisibility(View.VISIBLE);
					// Adapter mode 1 matches the request type, as 0 and 2 do for the other tabs.
					courseListView.setAdapter(new SelfCourseAdapter(
							getActivity(), pushCourseRetData.getLessonList(), 1));
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	// 获取直播课程
	private void requestLiveCourseData() {

		SharedPreferences settings = getActivity().getSharedPreferences(
				"userInfo", Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "0");

		// 配置httpClient
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);

		HttpParams params = new HttpParams();
		// Type 2 selects live lessons. Only userId and pageSize are sent, with no token.
		params.put("type", 2);
		params.put("userId", userId);
		params.put("pageSize", 10000);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);

				Gson gson = new Gson();
				LiveCourseRetData liveCourseRetData = new LiveCourseRetData();
				liveCourseRetData = gson.fromJson(t, LiveCourseRetData.class);

				if (liveCourseRetData != null && "success".equals(liveCourseRetData.getStatus())) {
					courseListView.setVisibility(View.VISIBLE);
					if (liveCourseRetData.getLessonList() != null)
						courseListView.setAdapter(new SelfCourseAdapter(
								getActivity(), liveCourseRetData
										.getLessonList(), 2));
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	/**
	 * Created as a field, so it binds to the thread that builds the fragment. It handles only what
	 * == 1, reading the title and course id that CourseCategoryPopWindow holds in static fields;
	 * these must be set before the message is sent.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				categoryName.setText(CourseCategoryPopWindow.ClassLeagueTitle);
				String cid = CourseCategoryPopWindow.CourseID;
				requestCategoryCourseData(cid);

				break;
			}
		}
	};

	
	
	/**
	 * 获取分类课程
	 * */
	public void requestCategoryCourseData(String knowledgeId) {

		// 配置httpClient
		HttpConfig config = new HttpConfig();
		// Replies may be served from KJHttp's cache for 20 seconds, so repeating a category within
		// that window can return the same list.
		config.cacheTime = 20 * 1000;
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("knowledgeId", knowledgeId);
		// Only page 1 is requested, with no page size given.
		params.put("pageNo", 1);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindAllOpenLessons", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				CategoryCourseRetData categoryCourseRetData = new CategoryCourseRetData();
				categoryCourseRetData = gson.fromJson(t,
						CategoryCourseRetData.class);
				if (categoryCourseRetData != null && "success".equals(categoryCourseRetData.getStatus())) {
					// A null lesson list hides the ListView; a non-null one shows it with
					// CourseAdapter. A status other than "success" leaves the view as it was.
					if (categoryCourseRetData.getLessonList() != null) {
						courseListView.setVisibility(View.VISIBLE);
						courseListView.setAdapter(new CourseAdapter(getActivity(),
								categoryCourseRetData.getLessonList()));
					} else {
						courseListView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// Failures only reach the base callback, and the list keeps its current content.
				super.onFailure(errorNo, strMsg);

			}
		});
	}

}
