/*
 * Hosts a mock exam paper in a sliding-menu activity. onCreate sets up a right-hand menu behind
 * the content, and the content frame holds a DoHomeworkFragment that is given the exam id as
 * "eId". The menu button opens a non-cancelable confirmation dialog. Confirming calls
 * submitHomeWork, which posts userId, tokenCode and examId. When the reply is not refused, it
 * broadcasts a change with "what" set to 3 and closes the paper. Swipe opening is turned off, so
 * smToggle is how the menu is opened or closed.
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
import com.tallenia.fragment.DoHomeworkFragment;
import com.tallenia.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;

public class MockThePapersActivity extends SlidingFragmentActivity {

	/**
	 * Static, so it outlives any single activity instance. onCreate replaces it with a new empty
	 * list each time, which drops any earlier entries.
	 */
	public static List<String> homeWorkMenu;
	ImageView back;
	Button ivHomeworkMenu;
	TextView examTitle;

	DoHomeworkFragment doHomeworkFragment;
	private String examid ;
	SlidingMenu sm; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// requestWindowFeature has to run before any content view is set, which is why it comes
		// before both layout calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		// The behind view holds the sliding menu's frame, and the content view below it holds the
		// exam paper.
		setBehindContentView(R.layout.homework_menu_frame);
		setContentView(R.layout.homework_content_frame);
		//初始化
		homeWorkMenu = new ArrayList<String>();
		ivHomeworkMenu = (Button) findViewById(R.id.iv_homework_menu);		
		examTitle = (TextView) findViewById(R.id.exam_title);
		// 获取考试ID
		examid = getIntent().getExtras().getString("examId");
		initSlidingMenu();
		// 获取考试主题
		examTitle.setText(getIntent().getExtras().getString("examTitle"));
		back = (ImageView) findViewById(R.id.back);		
		
		// 我要确认考试吗监听
		ivHomeworkMenu.setOnClickListener(
				
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MockThePapersActivity.this);
					// With cancelable set to false, the dialog closes only through its buttons.
					// The negative button has no listener, so it just dismisses the dialog.
					builder.setCancelable(false)
					.setMessage(getResources().getString(R.string.is_submit))
					.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialoginterface, int i) {
							submitHomeWork(examid);
						} 
					}).setNegativeButton(getResources().getString(R.string.cancle), null);
					AlertDialog dlg = builder.create();
					dlg.show();
				}
			}
		);
		

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	/**
	 * 开启侧边栏,布置右侧菜单
	 */
	private void initSlidingMenu() {
	
		sm = getSlidingMenu();
		sm.setMode(SlidingMenu.RIGHT);// 设置菜单在哪儿
		// The offset and shadow sizes come from dimension resources, so the layout can be tuned
		// without changing code.
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setShadowDrawable(R.drawable.shadow);// 设置中间和边界的缝隙
		sm.setShadowWidthRes(R.dimen.shadow_width);

		// TOUCHMODE_NONE stops swipes on the content from opening the menu; only sm.toggle through
		// smToggle can open it.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);// 禁止滑动打开菜单
		doHomeworkFragment = new DoHomeworkFragment();// 初始化答题的主题界面
		Bundle bundle=new Bundle();
		bundle.putString("eId", examid);
		doHomeworkFragment.setArguments(bundle);
		if (!doHomeworkFragment.isAdded()) {
			// replace puts the fragment into fl_content under the tag "HOME", taking out whatever
			// that container held.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_content, doHomeworkFragment, "HOME")
					.commit();
		}
	}
	
	
	/**
	 * 做完作业后，提交
	 * */
	public void submitHomeWork(String eid){

		// 获取sharepreferences中的用户名和session_key
		SharedPreferences settings = getSharedPreferences("userInfo",
				MODE_PRIVATE);
		// Missing preferences fall back to "0" for both the token and the user id, and those
		// values are sent as they are.
		String session_key = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");
		
		HttpConfig config = new HttpConfig();
		config.cacheTime = 20000;
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("examId", eid);
		kjh.post("https://www.learning-portal.example/app/exam.do?method=updateUserSubmitPaper", params, new HttpCallBack() {
			public void onFailure(int errorNo, String strMsg) {
			   
				super.onFailure(errorNo, strMsg);
 
			}
			public void onSuccess(String t) {
				// When CommonMethod.refused reports the reply as refused, the method returns
				// before broadcasting or finishing, so the paper stays open.
				if (CommonMethod.refused(t)) {
					return;
				}
				// Receivers registered for this action get the extra "what" with value 3 before
				// this screen finishes.
				sendBroadcast(new Intent("com.toyota.activity.examlist.change")
				.putExtra("what", 3));
				finish();
				super.onSuccess(t);
			}
		});

	}
	/**
	 * This is a public way to open or close the right-hand menu, since touch opening is disabled.
	 */
	public void smToggle(){
		sm.toggle();
	}

	/**
	 * 获取考试内容
	 */
	private void getExamInfo() {
		// 获取sharepreferences中的用户名和session_key
		SharedPreferences settings = getSharedPreferences("userInfo",
				MODE_PRIVATE);
		String session_key = settings.getString("sessionkey", "0");
		String userId = settings.getString("userId", "0");
		HttpConfig config = new HttpConfig();
		config.cacheTime = 20000;
		final KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("examId", examid);
		kjh.post("https://www.learning-portal.example/app/exam.do?method=getExamInfo", params, new HttpCallBack() {

			@Override
			public void onSuccess(String t) {

				super.onSuccess(t);
				System.out.println(t + "----考试的具体内容------->>>>>>");
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);

			}
		});

	}
}
