/*
 * Presents an exam in portrait with a right-side sliding menu, places a DoCourseDetailworkFragment
 * given the exam id in the content frame, and submits the answers to the exam service. Answers are
 * read from the public static list homeWorkMenu, which onCreate resets, and the paper id from the
 * static paperId list. Each answer entry is a space-separated string: question id, answer,
 * question type. The submit button asks for confirmation; submitHomeWork then deduplicates the
 * entries, turns each into a "test<id>" form field and posts them, and on an accepted reply
 * broadcasts an exam-change intent and closes.
 */
package com.tallenia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tallenia.R;
import com.tallenia.fragment.DoCourseDetailworkFragment;
import com.tallenia.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

public class CourseDetailThePapersActivity extends SlidingFragmentActivity {

	/**
	 * Static, so it is shared by all instances and outlives the activity; only its first element
	 * is sent on submit.
	 */
	public static List<String> paperId = new ArrayList<String>();// 每张试卷的ID
	
	/**
	 * Entries have the form "id answer type", e.g. "12 B 4".
	 */
	public static List<String> homeWorkMenu;// 各个试题的ID,题型,选项

	Button ivHomeworkMenu;
	TextView examTitle;
	/**
	 * Refilled on each submit with the entries that have more than one field.
	 */
	List<String> singleList = new ArrayList<String>();
	List<String> mlist = new ArrayList<String>();
	String[] values = {};

	SlidingMenu sm;
	DoCourseDetailworkFragment doHomeworkFragment;
	
	private String examid;
	ImageView back;// 返回

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features and orientation are set before setContentView, which the framework
		// requires for requestWindowFeature.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉头部标题
		setBehindContentView(R.layout.homework_menu_frame);// 菜单
		setContentView(R.layout.homework_content_frame);// 中间的
		
		// A fresh list per creation keeps answers from an earlier exam out of this submission.
		homeWorkMenu = new ArrayList<String>();
		

		ivHomeworkMenu = (Button) findViewById(R.id.iv_homework_menu);
		examTitle = (TextView) findViewById(R.id.exam_title);
		// 获取从课程活动传递过来的考试
		examid = getIntent().getExtras().getString("examId");
		
		// 初始化滑动
		initSlidingMenu();
		examTitle.setText(getIntent().getExtras().getString("examTitle"));
		back = (ImageView) findViewById(R.id.back);

		ivHomeworkMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			
				AlertDialog.Builder builder = new AlertDialog.Builder(
						CourseDetailThePapersActivity.this);
					// Not cancelable, so the dialog closes only through a button; the negative
					// button has no listener and just dismisses it.
					builder.setCancelable(false)
							.setMessage(getResources().getString(R.string.is_submit))
							.setPositiveButton(
									getResources().getString(R.string.confirm),
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// Passes the current static lists at the moment of
											// confirmation.
											submitHomeWork(examid,paperId, homeWorkMenu);	
										}
									})
							.setNegativeButton(
									getResources().getString(R.string.cancle),
									null);
					AlertDialog dlg = builder.create();
					dlg.show();
				
			}
		});
		
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void submitHomeWork(String eid, List<String> pid, List<String> list){
		SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
  		String session_key=settings.getString("sessionkey", "0");
  		String userId=settings.getString("userId", "0");
  		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		
		
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("tokenCode", session_key);

		params.put("examId", eid);
		// The paperId field is left out when no paper id has been recorded.
		if (pid.size() > 0) {
			params.put("paperId", pid.get(0));
		}
		// removeDuplicate edits the list in place and returns it, so homeWorkMenu itself shrinks.
		List<String> testidList = removeDuplicate(list);
		singleList.clear();

		for (int t = 0; t < testidList.size(); t++) {
			if (testidList.get(t).split(" ").length > 1) {
				singleList.add(testidList.get(t));
			}

			// For type "4" the answer is sent under an indexed key, e.g. "12 B 4" gives test12_0 =
			// B; other types use the plain key, e.g. "7 A 1" gives test7 = A.
			if (testidList.get(t).split(" ")[2].equals("4")) {
				String value = singleList.get(t).split(" ")[1];
				mlist.clear();
				mlist.add(value);
				values = mlist.toArray(values);
				for (int h = 0; h < mlist.size(); h++) {
					params.put("test"
							+ singleList.get(t).split(" ")[0]
							+ "_" + h, mlist.get(h));
				}
			} else

				params.put("test" + testidList.get(t).split(" ")[0], testidList
						.get(t).split(" ")[1]);
		}
		kjh.post("https://learning.example/app/exam.do?method=updateUserSubmitPaper", params, new HttpCallBack() {
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}

			@Override
			public void onSuccess(String t) {
				// When CommonMethod.refused flags the reply, it returns without broadcasting or
				// closing.
				if (CommonMethod.refused(t)) {
					return;
				}
				// Listeners receive what = 1, after which the screen closes.
				sendBroadcast(new Intent("com.toyota.activity.coursedetail.exam.change").putExtra("what", 1));
				finish();
				super.onSuccess(t);
			}
		});
	}
	// 去除重复值的方法
	public static List<String> removeDuplicate(List<String> list) {
		// For each entry i, later entries j are scanned from the end, and i is removed when j has
		// the same id and its answer contains i's answer, e.g. ["5 A 2", "5 AB 2"] becomes ["5 AB
		// 2"].
		if (list.size() > 1) {
			for (int i = 0; i < list.size() - 1; i++) {
				for (int j = list.size() - 1; j > i; j--) {
					if (list.get(j).split(" ")[0]
							.equals(list.get(i).split(" ")[0])
							&& list.get(j).split(" ")[1].contains(list.get(i)
									.split(" ")[1])) {
						list.remove(i);
					}
				}
			}
		}
		return list;
	}

	// 初始化菜单
	private void initSlidingMenu() {

		// The menu opens from the right, and swipes on the main content are ignored, so only
		// smToggle opens or closes it.
		sm = getSlidingMenu();
		// 设置菜单的包含类型
		sm.setMode(SlidingMenu.RIGHT);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置阴影
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setShadowWidthRes(R.dimen.shadow_width);

		// 主界面不响应滑动
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

		// The fragment receives the exam id under the key "eId".
		doHomeworkFragment = new DoCourseDetailworkFragment();// 准备新的fragment实例
		Bundle bundle = new Bundle();//构建数据
        bundle.putString("eId", examid); //存数据
        doHomeworkFragment.setArguments(bundle);//传递数据
		
		// A newly created fragment is never added yet, so the replace always runs and tags it
		// "HOME".
		if (doHomeworkFragment.isAdded() == false) {
			getSupportFragmentManager().beginTransaction().replace(
					R.id.fl_content, doHomeworkFragment, "HOME").commit();
		}
	}
	/**
	 * 切换菜单状态
	 * 
	 */
	public void smToggle() {
		sm.toggle();
	}
	/*
	 * 获取考试的基本信息
	 */
	private void getExamInfo() {
		SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
  		String session_key=settings.getString("sessionkey", "0");
  		String userId=settings.getString("userId", "0");
  		HttpConfig config = new HttpConfig();
  		// Sets a cache time of 20*1000 on this request's client, unlike the submit request.
  		config.cacheTime = 20*1000;
  		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("examId", examid);
		kjh.post("https://learning.example/app/exam.do?method=getExamInfo", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				// The reply is only passed to the base callback; nothing in this class reads it.
				super.onSuccess(t);
			}
			
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
			
		});
	}

}
