/*
 * Shows a course screen with three tabs whose active state lives in judgeUI, and fills one shared
 * ListView with whatever the latest successful reply returned. initWidget binds the views, starts
 * the knowledge-category request and marks tab 1 as active. Each tab click updates judgeUI,
 * restyles the tab headers through the matching selectX method and fires that tab's request. Every
 * request builds its own KJHttp client, parses the reply with Gson and, on a "success" status,
 * sets a new adapter on courseListView. Category rows built by ChooseCategoryAdapter open
 * SecondCategoryPushCourseActivity with the tapped category's id and name.
 */
package com.tallenia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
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

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class FirstCategoryPushCourseActivity extends KJActivity {

	@BindView(id = R.id.title_text)
	TextView title_text;

	@BindView(id = R.id.tv_select_coursecategory)
	TextView categoryName;// 分类名

	ListView courseListView;
	TextView selfCourseTextView;
	TextView pushCourseTextView;
	TextView liveCourseTextView;
	@BindView(click = true, id = R.id.back)
	ImageView back;

	ImageView select_categroy;
	ImageView iv_allcourse_select;
	ImageView iv_selfcourse_select;
	ImageView iv_pushcourse_select;

	CourseCategoryPopWindow courseCategoryPopupWindow;
	/**
	 * The tab listeners read this so that tapping the already active tab does nothing, and
	 * CourseDetailTopClick reads it to pick which header style to apply.
	 */
	int judgeUI = 0;// 0代表自主课程，1代表推送课程，2代表直播课程

	/**
	 * Sixteen category icons; ChooseCategoryAdapter picks one per row as resIds[position % 16], so
	 * position 16 wraps back to c1 and position 17 gets c2.
	 */
	private int resIds[] = { R.drawable.c1, R.drawable.c2, R.drawable.c3,
			R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7,
			R.drawable.c8, R.drawable.c9, R.drawable.c10, R.drawable.c11,
			R.drawable.c12, R.drawable.c13, R.drawable.c14, R.drawable.c15,
			R.drawable.c16 };

	public static String cateId;
	public static ArrayList<KnowledgeListData> knowledgeList;

	@Override
	public void setRootView() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.course_main);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		courseListView = (ListView) findViewById(R.id.courseListView);
		selfCourseTextView = (TextView) findViewById(R.id.selfcourse_textview);
		pushCourseTextView = (TextView) findViewById(R.id.pushcourse_textview);
		liveCourseTextView = (TextView) findViewById(R.id.livecourse_textview);
		categoryName = (TextView) findViewById(R.id.tv_select_coursecategory);
		select_categroy = (ImageView) findViewById(R.id.iv_category_drawable);
		iv_allcourse_select = (ImageView) findViewById(R.id.iv_allcourse_select);
		iv_selfcourse_select = (ImageView) findViewById(R.id.iv_selfcourse_select);
		iv_pushcourse_select = (ImageView) findViewById(R.id.iv_pushcourse_select);

		// The list starts visible; requestAllCourseData hides it later if the reply has a null
		// list.
		courseListView.setVisibility(View.VISIBLE);
		// The request is asynchronous, so judgeUI is already 1 when the reply arrives and the push
		// tab counts as active from the start.
		requestAllCourseData();
		judgeUI = 1;
		back.setOnClickListener(this);
		title_text.setText("课程");

		// Runs after judgeUI is set to 1, so the push-course branch styles the headers.
		CourseDetailTopClick();

		selfCourseTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Guarding on the current tab stops a repeated request when the self-course tab is
				// tapped while already active.
				if (judgeUI != 0) {
					judgeUI = 0;
					selectSelfCourse();
					requestSelfCourseData();
				}
			}
		});
		pushCourseTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same guard applies to the push tab, which reloads the category list through
				// requestAllCourseData.
				if (judgeUI != 1) {
					judgeUI = 1;
					selectPushCourse();
					requestAllCourseData();
				}
			}
		});
		liveCourseTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same guard applies to the live tab, which loads type 2 lessons.
				if (judgeUI != 2) {
					judgeUI = 2;
					selectLiveCourse();
					requestLiveCourseData();
				}
			}
		});

	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Back closes the screen. The tv_qbkc case only sets judgeUI to 0 and leaves the header
		// styling and the list content as they are.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_qbkc:
			if (judgeUI != 0) {
				judgeUI = 0;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * main界面上面几个按钮设置
	 */
	private void CourseDetailTopClick() {

		// Each branch colours the active tab with R.color.selected and the other two with
		// plugin_camera_black, then shows exactly one of the three indicator images. For judgeUI 1
		// the visible indicator is iv_selfcourse_select, the same as in selectPushCourse.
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
	 * Gives the same styling as the judgeUI 0 branch of CourseDetailTopClick. The self-course tab
	 * listener calls it after setting judgeUI.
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

	/**
	 * Matches the judgeUI 1 branch: the push header is highlighted and iv_selfcourse_select is
	 * shown.
	 */
	private void selectPushCourse() {
		pushCourseTextView
				.setTextColor(getResources().getColor(R.color.selected));
		selfCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		liveCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		iv_allcourse_select.setVisibility(View.GONE);
		iv_selfcourse_select.setVisibility(View.VISIBLE);
		iv_pushcourse_select.setVisibility(View.GONE);
	}

	/**
	 * Matches the judgeUI 2 branch: the live header is highlighted and iv_pushcourse_select is
	 * shown.
	 */
	private void selectLiveCourse() {
		liveCourseTextView
				.setTextColor(getResources().getColor(R.color.selected));
		pushCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		selfCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		iv_allcourse_select.setVisibility(View.GONE);
		iv_selfcourse_select.setVisibility(View.GONE);
		iv_pushcourse_select.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the knowledge-type categories with a parameterless GET. On a success status it lists
	 * them through ChooseCategoryAdapter, and a null list hides the ListView. A non-success status
	 * or a failed request leaves the current list untouched.
	 */
	public void requestAllCourseData() {

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();

		kjh.get("https://www.training.example/app/exam.do?method=getKnowledgeList", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				KnowledgeTypeRetData allCourseRetData = new KnowledgeTypeRetData();
				allCourseRetData = gson.fromJson(t,
						KnowledgeTypeRetData.class);
				// Only a "success" status replaces the adapter, so any other status keeps the
				// previous tab's rows on screen.
				if (allCourseRetData.getStatus().equals("success")) {
					if (allCourseRetData.getList() != null) {
						courseListView.setVisibility(View.VISIBLE);
						ChooseCategoryAdapter adapter = new ChooseCategoryAdapter(
								FirstCategoryPushCourseActivity.this,
								allCourseRetData.getList());
						courseListView.setAdapter(adapter);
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
	 * Fetches lessons of type 0 for the stored user and sends the session key as tokenCode. Both
	 * values fall back to "0" when the userInfo preferences hold nothing.
	 */
	public void requestSelfCourseData() {

		SharedPreferences settings = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);

		String sessionkey = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		// Clears the KJHttp cache before this request, which none of the other loaders in this
		// class do.
		kjh.cleanCache();
		HttpParams params = new HttpParams();
		params.put("type", 0);
		params.put("userId", userId);
		params.put("tokenCode", sessionkey);
		// A page size of 10000 asks for the whole lesson list in one page.
		params.put("pageSize", 10000);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				SelfCourseRetData selfCourseRetData = new SelfCourseRetData();
				selfCourseRetData = gson.fromJson(t,
						SelfCourseRetData.class);
				if (selfCourseRetData.getStatus().equals("success")) {
					// Unlike the category loaders, a null lesson list leaves the ListView
					// visibility and its previous adapter as they were.
					if (selfCourseRetData.getLessonList() != null) {
						courseListView.setVisibility(View.VISIBLE);
						// The third argument 0 matches the type sent in the request; the live
						// loader passes 2 to the same adapter class.
						SelfCourseAdapter selfCourseAdater = new SelfCourseAdapter(
								FirstCategoryPushCourseActivity.this,
								selfCourseRetData.getLessonList(), 0);
						courseListView.setAdapter(selfCourseAdater);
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
	 * Posts to the same endpoint as requestSelfCourseData, but with type 2, without tokenCode and
	 * without clearing the cache.
	 */
	private void requestLiveCourseData() {

		SharedPreferences settings = getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "0");
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("type", 2);
		params.put("userId", userId);
		params.put("pageSize", 10000);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindLessonsByType", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				LiveCourseRetData liveCourseRetData = new LiveCourseRetData();
				liveCourseRetData = gson.fromJson(t,
						LiveCourseRetData.class);
				if (liveCourseRetData.getStatus().equals("success")) {
					// A null lesson list again leaves the previous adapter in place.
					if (liveCourseRetData.getLessonList() != null) {
						courseListView.setVisibility(View.VISIBLE);
						SelfCourseAdapter liveCourseAdapter = new SelfCourseAdapter(
								FirstCategoryPushCourseActivity.this,
								liveCourseRetData.getLessonList(), 2);
						courseListView.setAdapter(liveCourseAdapter);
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
	 * Loads only the first page (pageNo 1) of open lessons for one knowledge id, with cacheTime
	 * set to 20000 on this client. Results are shown through CourseAdapter, and a null list hides
	 * the view.
	 */
	public void requestCategoryCourseData(String knowledgeId) {

		HttpConfig config = new HttpConfig();
		config.cacheTime = 20000;// 设置缓存时间
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();

		params.put("knowledgeId", knowledgeId);
		params.put("pageNo", 1);

		kjh.post("https://www.training.example/app/lesson.do?method=doFindAllOpenLessons", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Gson gson = new Gson();
				CategoryCourseRetData categoryCourseRetData = new CategoryCourseRetData();
				categoryCourseRetData = gson.fromJson(t,
						CategoryCourseRetData.class);
				if (categoryCourseRetData.getStatus().equals("success")) {
					if (categoryCourseRetData.getLessonList() != null) {
						courseListView.setVisibility(View.VISIBLE);
						CourseAdapter categoryCourseAdapter = new CourseAdapter(
								FirstCategoryPushCourseActivity.this,
								categoryCourseRetData.getLessonList());
						courseListView.setAdapter(categoryCourseAdapter);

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
	 * Lists knowledge-type categories with a cycling icon per row. selectedPosition starts at -1,
	 * so no row is highlighted until setSelectedPosition is called.
	 */
	class ChooseCategoryAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<KnowledgeTypeData> mList;
		private int selectedPosition = -1;

		public ChooseCategoryAdapter(Context context,
				ArrayList<KnowledgeTypeData> list) {
			mContext = context;
			mList = list;
		}

		@Override
		public int getCount() {
			// The list must be non-null; the callers pass it only after checking getList() or the
			// lesson list.
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the KnowledgeTypeData at that position.
			return position;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			HolderView holder = null;
			// Uses view-holder reuse: a new row is inflated once and its child views are cached in
			// the tag, and recycled rows read them back.
			if (convertView == null) {
				holder = new HolderView();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_select_circle, null);
				holder.chooseCircleName = (TextView) convertView
						.findViewById(R.id.select_circle_name);
				holder.categoryImage = (ImageView) convertView
						.findViewById(R.id.category_img);
				holder.layoutItem = (LinearLayout) convertView
						.findViewById(R.id.item);

				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}

			// Name and icon are rebound on every call because a recycled row still shows the
			// previous row's content.
			holder.chooseCircleName.setText(mList.get(position).getName());

			holder.categoryImage.setImageResource(resIds[position
					% resIds.length]);

			// The colour is reapplied on every bind for the same reason. The non-selected branch
			// also clears the row background to transparent.
			if (selectedPosition == position) {
				holder.chooseCircleName.setTextColor(mContext.getResources()
						.getColor(R.color.popu_select));
			} else {
				holder.layoutItem.setBackgroundColor(Color.TRANSPARENT);
				holder.chooseCircleName.setTextColor(mContext.getResources()
						.getColor(R.color.black_light));
			}

			// The listener is set on every bind, because a recycled row would otherwise keep a
			// listener that captured an earlier position.
			holder.layoutItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(mContext,
							SecondCategoryPushCourseActivity.class);
					Bundle bundle = new Bundle();
					// The extras cid and cname carry the tapped category's id and display name to
					// the next screen.
					bundle.putString("cid", mList.get(position).getId());
					bundle.putString("cname", mList.get(position).getName());
					intent.putExtras(bundle);
					startActivity(intent);

				}

			});
			return convertView;
		}

	}

	/**
	 * Per-row cache of child views, stored as the row view's tag.
	 */
	class HolderView {
		TextView chooseCircleName;
		ImageView categoryImage;
		LinearLayout layoutItem;
	}

}
