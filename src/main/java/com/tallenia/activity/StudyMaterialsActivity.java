/*
 * Presents a two-tab course centre, where judgeUI records the active tab (0 for all courses, 1 for
 * study materials). The tab text colours and the two divider images are restyled to match that
 * tab. Each switch re-requests the category list into the single courseListView. Both tabs call
 * the same knowledge-list method with no parameters and differ only in the adapter given the
 * reply: the nested ChooseCategoryAdapter for courses and ChooseMaterialsCategoryAdapter for
 * materials. Tapping a course row opens AllCourseSecondActivity with that row's id and name.
 */
package com.tallenia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.ChooseMaterialsCategoryAdapter;
import com.tallenia.bean.KnowledgeTypeData;
import com.tallenia.bean.KnowledgeTypeRetData;

import java.util.ArrayList;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class StudyMaterialsActivity extends KJActivity  {
	
	@BindView(click=true,id=R.id.tv_qbkc)
	TextView allCourseTextView;//全部课程
	
	@BindView(click=true,id=R.id.tv_zlwd)
	TextView materailTextView;//资料文档
    @BindView(click=true,id=R.id.back)
	ImageView back;
    
    @BindView(id=R.id.title_text)
	TextView title_text;
	/**
	 * 课程顶部
	 * */
	@BindView(id=R.id.iv_allcourse_select)
	ImageView iv_allcourse_select;//竖线全部课程
	
	@BindView(id=R.id.iv_selfcourse_separate)
	ImageView iv_selfcourse_separate;//竖线自主学习
	
    /**
     * 课程分类
     * */
	@BindView(id=R.id.courseListView)
	ListView courseListView;
	/**
	 * This is the active tab: 0 shows all courses and 1 shows materials. It starts at 0, so
	 * initWidget styles and loads the course tab first.
	 */
	int judgeUI = 0;
	@BindView(id=R.id.tv_select_coursecategory)
	TextView categoryName;
	
	
    /**
     * These twelve icons are picked per row by position modulo the array length, so rows past the
     * twelfth reuse them; c1, c2, c5 and c8 each appear twice.
     */
    private int[] resIds = { R.drawable.c1, R.drawable.c2,
	             R.drawable.c4, R.drawable.c5, R.drawable.c6,
	             R.drawable.c8, R.drawable.c9, R.drawable.c1, R.drawable.c2,
	             R.drawable.c12, R.drawable.c5, R.drawable.c8 };
	
	
	
	@Override
	public void setRootView() {
		// 设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.studymaterials_main);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		allCourseTextView.setOnClickListener(this);
		materailTextView.setOnClickListener(this);
		back.setOnClickListener(this);
		// StudyMaterailTopClick styles the tabs from judgeUI before the first request, so the
		// course tab already looks selected while its list loads.
		title_text.setText("课程中心");
		StudyMaterailTopClick();
		requestAllCourseData();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_qbkc://全部课程
			// A tap on the tab that is already active sends no request. For example, right after
			// launch judgeUI is 0, so a tap on tv_qbkc is ignored and only tv_zlwd switches.
			if (judgeUI != 0) {
				judgeUI = 0;
				selectAllCourse();
			requestAllCourseData();
			}
			break;
		case R.id.tv_zlwd: //资料问答
			if (judgeUI != 1) {
				judgeUI = 1;
				selectMaterail();
				requestAllMaterialData();
			}
			
		default:
			break;
		}
	}
	
	

	
	/**
	 * 全部、自主学习点击切换
	 */
	private void StudyMaterailTopClick() {
		// This branches on judgeUI the way selectAllCourse and selectMaterail do; any value other
		// than 0 or 1 leaves the styling unchanged.
		if (judgeUI == 0) {
			allCourseTextView.setTextColor(getResources().getColor(
					R.color.selected));
			materailTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));
			iv_allcourse_select.setVisibility(View.VISIBLE);
			iv_selfcourse_separate.setVisibility(View.GONE);
		} else if (judgeUI == 1) {
			materailTextView.setTextColor(getResources().getColor(
					R.color.selected));
			allCourseTextView.setTextColor(getResources().getColor(
					R.color.plugin_camera_black));
			iv_allcourse_select.setVisibility(View.GONE);
			iv_selfcourse_separate.setVisibility(View.VISIBLE);
		} 
	}
	

	/**
	 * This applies the same styling as the judgeUI == 0 branch above and is called after
	 * widgetClick has already updated judgeUI.
	 */
	private void selectAllCourse(){
		allCourseTextView.setTextColor(getResources().getColor(
				R.color.selected));
		materailTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		iv_allcourse_select.setVisibility(View.VISIBLE);
		iv_selfcourse_separate.setVisibility(View.GONE);
	}
	
	private void selectMaterail(){
		materailTextView.setTextColor(getResources().getColor(
				R.color.selected));
		allCourseTextView.setTextColor(getResources().getColor(
				R.color.plugin_camera_black));
		iv_allcourse_select.setVisibility(View.GONE);
		iv_selfcourse_separate.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 全部课程
	 * */
	public void requestAllCourseData(){
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();

		// The request is a GET with an empty parameter set; requestAllMaterialData makes the
		// identical call and differs only in the adapter it uses for the reply.
		kjh.get("https://www.learning-portal.example/app/exam.do?method=getKnowledgeList",params, new HttpCallBack(){
			
			
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				 Gson gson = new Gson();
				 KnowledgeTypeRetData allCourseRetData = new KnowledgeTypeRetData();
				 allCourseRetData = gson.fromJson(t, KnowledgeTypeRetData.class);
                 // The list changes only on a "success" status. A null list hides the view, and
                 // onFailure leaves whatever was shown before.
                 if (allCourseRetData.getStatus().equals("success")) {
					if (allCourseRetData.getList()!= null) {
                		courseListView.setVisibility(View.VISIBLE);
                 	    courseListView.setAdapter(new ChooseCategoryAdapter(StudyMaterialsActivity.this, allCourseRetData.getList()));
                         }
                    else
                    	courseListView.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}
	/**
	 * 资料文档明细
	 * */
	public void requestAllMaterialData(){
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();

		kjh.get("https://www.learning-portal.example/app/exam.do?method=getKnowledgeList",params, new HttpCallBack(){
			
			
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				 Gson gson = new Gson();
				 KnowledgeTypeRetData allCourseRetData = new KnowledgeTypeRetData();
				 allCourseRetData = gson.fromJson(t, KnowledgeTypeRetData.class);
               if (allCourseRetData.getStatus().equals("success")) {
					if (allCourseRetData.getList()!= null) {
              		courseListView.setVisibility(View.VISIBLE);
               	    // Materials rows come from ChooseMaterialsCategoryAdapter, so switching tabs
               	    // replaces the course adapter in the shared list view.
               	    courseListView.setAdapter(new ChooseMaterialsCategoryAdapter(StudyMaterialsActivity.this, allCourseRetData.getList()));
                       }
                  else
                  	courseListView.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
		});
	}
	
	
	/**
	 * Binds course categories to rows inflated from item_select_circle. getItem and getItemId both
	 * return the position itself rather than the entry.
	 */
	class ChooseCategoryAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<KnowledgeTypeData> mList;
		/**
		 * The value -1 matches no row, so until setSelectedPosition is called every row gets a
		 * transparent background and black_light text.
		 */
		private int selectedPosition = -1;

		public ChooseCategoryAdapter(Context context, ArrayList<KnowledgeTypeData> list) {
			mContext = context;
			mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			HolderView holder = null;

			// A recycled row reuses the HolderView stored in its tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null) {
				holder = new HolderView();
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_select_circle, null);
				holder.chooseCircleName = (TextView) convertView
						.findViewById(R.id.select_circle_name);
				holder.categoryImage = (ImageView) convertView.findViewById(R.id.category_img);
				holder.layoutItem = (LinearLayout) convertView
						.findViewById(R.id.item);
				convertView.setTag(holder);
			} else {
				holder = (HolderView) convertView.getTag();
			}
			holder.chooseCircleName.setText(mList.get(position).getName());
			// The icon index cycles through resIds: with 12 icons, position 13 gives 13 % 12 = 1
			// and shows R.drawable.c2.
			holder.categoryImage.setImageResource(resIds[position%resIds.length]);
			// The selected branch only recolours the text, while every other row also has its
			// background reset, because recycled rows keep their previous look.
			if (this.selectedPosition == position) {
				holder.chooseCircleName.setTextColor(mContext.getResources()
						.getColor(R.color.popu_select));
			}
			else {
				holder.layoutItem.setBackgroundColor(Color.TRANSPARENT);
				holder.chooseCircleName.setTextColor(mContext.getResources()
						.getColor(R.color.black_light));
			}
			// A new listener is attached on each bind and captures this call's position, so a
			// recycled row opens the entry it currently shows.
			holder.layoutItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(mContext,AllCourseSecondActivity.class);
					Bundle bundle = new Bundle();
					// The opened screen receives the row's id as "cid" and its name as "cname".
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
	 * Holds one row's views and is stored as that row's tag.
	 */
	class HolderView {
		TextView chooseCircleName;
		ImageView categoryImage;
		LinearLayout layoutItem;
	}
	
}
