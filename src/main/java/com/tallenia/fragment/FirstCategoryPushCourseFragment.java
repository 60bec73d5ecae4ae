/*
 * Course screen with three tabs whose state is held in judgeUI. Tab 0 loads the user's self-study
 * lessons, tab 1 loads the knowledge category list, and tab 2 loads live lessons. Each tab has its
 * own request method, and that method swaps the adapter on courseListView only when the server
 * reports success. onCreateView starts on tab 1 and fires its request, then onActivityCreated
 * paints the tab highlight for that state. A tab click only recolours and fetches again when it
 * changes judgeUI. ChooseCategoryAdapter renders categories with a cycling icon and opens
 * AllCourseSecondActivity for the tapped one, and requestCategoryCourseData fetches open lessons
 * for one knowledge id.
 */
package com.tallenia.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.activity.AllCourseSecondActivity;
import com.tallenia.adapter.CourseAdapter;
import com.tallenia.adapter.SelfCourseAdapter;
import com.tallenia.bean.CategoryCourseRetData;
import com.tallenia.bean.KnowledgeListData;
import com.tallenia.bean.KnowledgeTypeData;
import com.tallenia.bean.KnowledgeTypeRetData;
import com.tallenia.bean.LiveCourseRetData;
import com.tallenia.bean.SelfCourseRetData;
import com.tallenia.view.CourseCategoryPopWindow;

import java.util.ArrayList;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

/**
 * @功能描述 全部,自学,推送三个界面的二级fragment
 */
public class FirstCategoryPushCourseFragment extends Fragment {

	@BindView(id = R.id.tv_select_coursecategory)
	TextView categoryName;
	ImageView select_categroy;
	TextView selfCourseTextView, pushCourseTextView, liveCourseTextView;
	ImageView iv_allcourse_select, iv_selfcourse_select, iv_pushcourse_select;
	ListView courseListView;
	/**
	 * Current tab: 0 self-study, 1 category list, 2 live. It is set to 1 right after the first
	 * fetch, so the highlight painted in onActivityCreated matches the list being loaded.
	 */
	int judgeUI = 0;
	CourseCategoryPopWindow courseCategoryPopupWindow;
	public static String cateId;
	/**
	 * Icons for category rows, picked by position modulo the array length. The array has 12
	 * entries, some repeated, so row 13 uses index 1, which is drawable c2.
	 */
	private int[] resIds = new int[] { R.drawable.c1, R.drawable.c2, R.drawable.c4, R.drawable.c5,
			R.drawable.c6, R.drawable.c8, R.drawable.c9, R.drawable.c1, R.drawable.c2,
			R.drawable.c12, R.drawable.c5, R.drawable.c8, };
	public static ArrayList<KnowledgeListData> knowledgeList;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.course_main1, container,
				false);
		courseListView = (ListView) view.findViewById(R.id.courseListView);
		selfCourseTextView = (TextView) view.findViewById(R.id.selfcourse_textview);
		pushCourseTextView = (TextView) view.findViewById(R.id.pushcourse_textview);
		liveCourseTextView = (TextView) view.findViewById(R.id.livecourse_textview);
		categoryName = (TextView) view.findViewById(R.id.tv_select_coursecategory);
		select_categroy = (ImageView) view.findViewById(R.id.iv_category_drawable);
		iv_allcourse_select = (ImageView) view.findViewById(R.id.iv_allcourse_select);
		iv_selfcourse_select = (ImageView) view.findViewById(R.id.iv_selfcourse_select);
		iv_pushcourse_select = (ImageView) view.findViewById(R.id.iv_pushcourse_select);

		courseListView.setVisibility(View.VISIBLE);
		// The first fetch is the category list, the same request the push tab triggers.
		requestAllCourseData();
		judgeUI = 1;

		selfCourseTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the tab that is already shown neither recolours nor fetches again.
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
					requestAllCourseData();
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
		// Needs the text views and indicators bound in onCreateView. With judgeUI already 1, the
		// push tab starts highlighted.
		CourseDetailTopClick();
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Paints the tab row from judgeUI. The chosen tab gets the selected colour, the other two get
	 * plugin_camera_black, and one indicator becomes visible: state 0 shows iv_allcourse_select, 1
	 * shows iv_selfcourse_select, 2 shows iv_pushcourse_select. A value outside 0 to 2 changes
	 * nothing.
	 */
	private void CourseDetailTopClick() {
		if (judgeUI == 0) {
			selfCourseTextView.setTextColor(getResources().getColor(R.color.selected));
			pushCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));
			liveCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));

			iv_allcourse_select.setVisibility(View.VISIBLE);
			iv_selfcourse_select.setVisibility(View.GONE);
			iv_pushcourse_select.setVisibility(View.GONE);
		} else if (judgeUI == 1) {
			pushCourseTextView.setTextColor(getResources().getColor(R.color.selected));
			selfCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));
			liveCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));

			iv_allcourse_select.setVisibility(View.GONE);
			iv_selfcourse_select.setVisibility(View.VISIBLE);
			iv_pushcourse_select.setVisibility(View.GONE);
		} else if (judgeUI == 2) {
			liveCourseTextView.setTextColor(getResources().getColor(R.color.selected));
			pushCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));
			selfCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));

			iv_allcourse_select.setVisibility(View.GONE);
			iv_selfcourse_select.setVisibility(View.GONE);
			iv_pushcourse_select.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 选中自学视频课程的逻辑
	 */
	private void selectSelfCourse() {
		// Produces the same styling as the judgeUI 0 branch of CourseDetailTopClick, so a styling
		// change must be made in both places.
		selfCourseTextView.setTextColor(getResources().getColor(R.color.selected));
		pushCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));
		liveCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));

		iv_allcourse_select.setVisibility(View.VISIBLE);
		iv_selfcourse_select.setVisibility(View.GONE);
		iv_pushcourse_select.setVisibility(View.GONE);
	}

	/**
	 * 选中推送视频课程的逻辑
	 */
	private void selectPushCourse() {
		// Produces the same styling as the judgeUI 1 branch of CourseDetailTopClick.
		pushCourseTextView.setTextColor(getResources().getColor(R.color.selected));
		selfCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));
		liveCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));

		iv_allcourse_select.setVisibility(View.GONE);
		iv_selfcourse_select.setVisibility(View.VISIBLE);
		iv_pushcourse_select.setVisibility(View.GONE);
	}

	/**
	 * 选中直播课程的逻辑
	 */
	private void selectLiveCourse() {
		// Produces the same styling as the judgeUI 2 branch of CourseDetailTopClick.
		liveCourseTextView.setTextColor(getResources().getColor(R.color.selected));
		pushCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));
		selfCourseTextView.setTextColor(getResources().getColor(R.color.plugin_camera_black));

		iv_allcourse_select.setVisibility(View.GONE);
		iv_selfcourse_select.setVisibility(View.GONE);
		iv_pushcourse_select.setVisibility(View.VISIBLE);
	}

	/**
	 * @功能描述 全部课程的数据请求
	 */
	public void requestAllCourseData() {
		// No cache time is set on this config, unlike the exam and category requests, so KJHttp's
		// defaults apply.
		final HttpConfig config = new HttpConfig();
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		// A GET with no parameters. The reply is parsed as KnowledgeTypeRetData and shown with
		// ChooseCategoryAdapter.
		kjh.get("https://www.learning-portal.example/app/exam.do?method=getKnowledgeList", params, new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				KnowledgeTypeRetData allCourseRetData = new KnowledgeTypeRetData();
				// Gson returns null for an empty body and throws on malformed JSON. The null case
				// is covered by the check below.
				allCourseRetData = gson.fromJson(t, KnowledgeTypeRetData.class);
				// Only a status of exactly "success" updates the list. Any other status leaves the
				// previous adapter and visibility as they were.
				if (allCourseRetData != null && "success".equals(allCourseRetData.getStatus())) {
					if (allCourseRetData.getList() != null) {
						courseListView.setVisibility(View.VISIBLE);
						courseListView.setAdapter(new ChooseCategoryAdapter(getActivity(),
								allCourseRetData.getList()));
					} else {
						// A success with no list hides the list view. A later success with data
						// makes it visible again.
						courseListView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	/**
	 * @功能描述 自学课程的数据请求
	 */
	public void requestSelfCourseData() {
		// Missing preferences fall back to "0" for the session key and the user id, and the
		// request is still sent.
		SharedPreferences settings = getActivity().getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		String session_key = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");
		final HttpConfig config = new HttpConfig();
		final KJHttp kjh = new KJHttp(config);
		// Clears KJHttp's cache before posting, so self-study results come from this request
		// rather than an earlier cached reply.
		kjh.cleanCache();
		HttpParams params = new HttpParams();
		// Type 0 selects self-study lessons, while the live request sends type 2 to the same
		// endpoint. The same number is passed to SelfCourseAdapter as its third argument.
		params.put("type", 0);
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("pageSize", 10000);
		kjh.post("https://www.learning-portal.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				SelfCourseRetData selfCourseRetData = new SelfCourseRetData();
				selfCourseRetData = gson.fromJson(t, SelfCourseRetData.class);
				if (selfCourseRetData != null && "success".equals(selfCourseRetData.getStatus())) {
					// Unlike the category request, the list is made visible before the null check.
					// A success with no lessons therefore leaves the previous adapter in a visible
					// list.
					courseListView.setVisibility(View.VISIBLE);
					if (selfCourseRetData.getLessonList() != null) {
						courseListView.setAdapter(new SelfCourseAdapter(getActivity(),
								selfCourseRetData.getLessonList(), 0));
					}
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	/**
	 * @功能描述 请求直播课程数据列表
	 */
	private void requestLiveCourseData() {
		// Only userId is read and sent here. No tokenCode goes with this request, unlike the
		// self-study one.
		String userId = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
				.getString("userId", "0");
		final HttpConfig config = new HttpConfig();
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("type", 2);
		params.put("userId", userId);
		params.put("pageSize", 10000);
		kjh.post("https://www.learning-portal.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				LiveCourseRetData liveCourseRetData = new LiveCourseRetData();
				liveCourseRetData = gson.fromJson(t, LiveCourseRetData.class);
				if (liveCourseRetData != null && "success".equals(liveCourseRetData.getStatus())) {
					courseListView.setVisibility(View.VISIBLE);
					if (liveCourseRetData.getLessonList() != null) {
						courseListView.setAdapter(new SelfCourseAdapter(getActivity(),
								liveCourseRetData.getLessonList(), 2));
					}
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	/**
	 * @功能描述 按知识分类请求公开课程数据
	 */
	public void requestCategoryCourseData(String knowledgeId) {
		final HttpConfig config = new HttpConfig();
		// Sets a cache time of 20000 on this config, so repeated category requests may be answered
		// from KJHttp's cache.
		config.cacheTime = 20000;
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("knowledgeId", knowledgeId);
		params.put("pageNo", 1);
		kjh.post("https://www.learning-portal.example/app/lesson.do?method=doFindAllOpenLessons", params, new HttpCallBack() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				CategoryCourseRetData categoryCourseRetData = new CategoryCourseRetData();
				categoryCourseRetData = gson.fromJson(t, CategoryCourseRetData.class);
				if (categoryCourseRetData != null && "success".equals(categoryCourseRetData.getStatus())) {
					// An empty lesson list is treated like a missing one, and the list view is
					// hidden.
					if (categoryCourseRetData.getLessonList() != null
							&& categoryCourseRetData.getLessonList().size() > 0) {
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
				super.onFailure(errorNo, strMsg);
			}
		});
	}

	/**
	 * Per-row holder of child views, stored as the row's tag so that recycled rows skip the
	 * findViewById lookups.
	 */
	class HolderView {
		TextView chooseCircleName;
		ImageView categoryImage;
		LinearLayout layoutItem;
	}

	/**
	 * Adapter over the knowledge categories. It keeps the list reference it is given and reads
	 * names and ids from it at bind time and at click time.
	 */
	class ChooseCategoryAdapter extends BaseAdapter {

		private Context mContext;
		private ArrayList<KnowledgeTypeData> mList;
		/**
		 * -1 matches no position, so every row uses the unselected style until setSelectedPosition
		 * is called.
		 */
		private int selectedPosition = -1;

		public ChooseCategoryAdapter(Context context, ArrayList<KnowledgeTypeData> list) {
			this.mContext = context;
			this.mList = list;
		}

		public int getCount() {
			// A null list would throw here. The only construction shown happens after getList()
			// has been checked for null.
			return mList.size();
		}

		public Object getItem(int position) {
			// Returns the position itself rather than the category object, so reach the data
			// through mList.
			return position;
		}

		public long getItemId(int arg0) {
			return arg0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public View getView(final int position, View convertView, ViewGroup arg2) {
			final HolderView holder;
			if (convertView == null) {
				holder = new HolderView();
				// Inflated with a null parent, so the layout_ attributes on the row's root element
				// are not applied against the ListView.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_circle,
						null);
				holder.chooseCircleName = (TextView) convertView.findViewById(R.id.select_circle_name);
				holder.categoryImage = (ImageView) convertView.findViewById(R.id.category_img);
				holder.layoutItem = (LinearLayout) convertView.findViewById(R.id.item);
				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}

			holder.chooseCircleName.setText(mList.get(position).getName());
			// The icon cycles through resIds, so any position count works: position 25 uses 25 %
			// 12 = 1.
			holder.categoryImage.setImageResource(resIds[position % resIds.length]);

			// Only the else branch clears the row background to transparent. The selected branch
			// changes just the text colour.
			if (selectedPosition == position) {
				holder.chooseCircleName.setTextColor(mContext.getResources().getColor(
						R.color.popu_select));
			} else {
				holder.layoutItem.setBackgroundColor(Color.TRANSPARENT);
				holder.chooseCircleName.setTextColor(mContext.getResources().getColor(
						R.color.black_light));
			}
			// A new listener is set on every bind, so the captured position matches the row a
			// recycled view currently shows.
			holder.layoutItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Opens the second-level course screen, passing the tapped category's id as
					// "cid" and its name as "cname".
					Intent intent = new Intent(mContext, AllCourseSecondActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("cid", mList.get(position).getId());
					bundle.putString("cname", mList.get(position).getName());
					intent.putExtras(bundle);
					// Calls the enclosing fragment's startActivity, so the fragment must still be
					// attached when the row is tapped.
					startActivity(intent);

				}
			});
			return convertView;
		}
	}

}
