/*
 * Shows a questionnaire with a SurveyPageFragment as main content and a BBSMenuFragment in a
 * right-hand sliding menu, both given the id from the "demandId" intent extra. Answers are sent by
 * submitHomeWork, which runs from the menu button's confirm dialog and from the countdown handler
 * once time falls below zero. submitHomeWork posts the stored user id with the demand id, toasts
 * the server's "msg", broadcasts a list-change intent with what=1 and closes the screen. The
 * countdown field time is shared: a TimerTask on the Timer's thread decrements it, and the handler
 * on the main thread renders it.
 */
package com.tallenia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tallenia.R;
import com.tallenia.bean.QuestionnaireDetailRetData;
import com.tallenia.fragment.BBSMenuFragment;
import com.tallenia.fragment.SurveyPageFragment;
import com.tallenia.util.TimeUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

public class QuestionnaireDetailActivity extends SlidingFragmentActivity {

	Button ivHomeworkMenu;// 试卷菜单选择
	SlidingMenu sm;
	BBSMenuFragment bbsMenuFragment;
	SurveyPageFragment suerveyPageFragment;
	QuestionnaireDetailRetData data;
	private String demandid;
	TextView examTitle;
	ImageView back;
	/**
	 * Once cancelled when the countdown ends, this Timer cannot schedule tasks again.
	 */
	Timer timer = new Timer();
	/**
	 * Remaining countdown value, set by getExamInfo to examtime * 60 (examtime 30 gives 1800) and
	 * lowered by 1 on each task run.
	 */
	long time;
	/**
	 * Created with the activity on the main thread, so handleMessage runs there and may touch
	 * examTitle, which the Timer thread may not.
	 */
	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				examTitle.setText(TimeUtil.getUseTime1(time));
				// The check comes after rendering, so the last tick is still shown before
				// submitting.
				if (time < 0) {
					// Cancelling first stops further task runs from queuing more ticks that would
					// submit again.
					timer.cancel();
					submitHomeWork(demandid);
				}
				break;

			default:
				break;
			}
		}
	};
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// Runs on the Timer thread; the view update is handed to handler as message 1.
			time--;
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// SlidingFragmentActivity needs both a behind view and a content view in onCreate, and
		// initSlidingMenu replaces into fl_content and fl_menu inside them.
		setBehindContentView(R.layout.homework_menu_frame);
		setContentView(R.layout.homework_content_frame);
		ivHomeworkMenu = (Button) findViewById(R.id.iv_homework_menu);
		examTitle = (TextView) findViewById(R.id.exam_title);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry extras with this id, and it must be read before
		// initSlidingMenu, which hands it to both fragments.
		demandid = bundle.getString("demandId");
		initSlidingMenu();
		back = (ImageView) findViewById(R.id.back);
		ivHomeworkMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						QuestionnaireDetailActivity.this);
				// Not cancelable, so only the buttons close it; the negative button has no
				// listener and just dismisses.
				builder.setCancelable(false)
						.setMessage(
								getResources().getString(R.string.is_submit))
						.setPositiveButton(
								getResources().getString(R.string.confirm),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {

										submitHomeWork(demandid);

									}
								})
						.setNegativeButton(
								getResources().getString(R.string.cancle), null);
				AlertDialog dlg = builder.create();
				dlg.show();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 初始化侧滑动
	private void initSlidingMenu() {

		sm = getSlidingMenu();
		sm.setMode(SlidingMenu.RIGHT);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		// Swiping cannot open the menu, so it opens only through toggle calls such as smToggle.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

		suerveyPageFragment = new SurveyPageFragment();
		Bundle bundle = new Bundle();
		bundle.putString("dId", demandid);
		suerveyPageFragment.setArguments(bundle);
		if (!suerveyPageFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_content, suerveyPageFragment, "HOME")
					.commit();
		}
		bbsMenuFragment = new BBSMenuFragment();
		// Both fragments receive this same Bundle instance as their arguments.
		bundle.putString("dId", demandid);
		bbsMenuFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_menu, bbsMenuFragment, "MENU").commit();
	}

	// 提交问卷调查问答
	public void submitHomeWork(String did) {
		SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
		// With no stored user id, "0" is sent.
		String userid = settings.getString("userId", "0");
		HttpConfig httpConfig = new HttpConfig();
		httpConfig.cacheTime = 20000;
		KJHttp kjh = new KJHttp(httpConfig);
		HttpParams params = new HttpParams();
		params.put("userId", userid);
		params.put("demandId", did);
		kjh.post("https://www.learning-center.example/app/demand.do?method=saveUserSubmitDemand",
				params, new HttpCallBack() {
					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}

					@Override
					public void onSuccess(String t) {
						// A response that is not JSON or lacks "msg" only skips the toast; the
						// broadcast and finish still happen.
						try {
							JSONObject o = new JSONObject(t);
							String msg = o.getString("msg");
							ViewInject.toast(msg);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Tells receivers of this action that the survey list changed, with
						// what=1.
						sendBroadcast(new Intent()
								.setAction("com.toyota.activity.surveylist.change")
								.putExtra("what", 1));
						finish();
						super.onSuccess(t);
					}
				});

	}

	/**
	 * Posts the user id, the session key as tokenCode and demandid as examId; on success time
	 * becomes examtime * 60, on failure or bad JSON it stays unchanged.
	 */
	private void getExamInfo() {
		SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
		String session_key = settings.getString("sessionkey", "0");
		String userid = settings.getString("userId", "0");
		HttpConfig httpConfig = new HttpConfig();
		httpConfig.cacheTime = 20000;
		KJHttp kjh = new KJHttp(httpConfig);
		HttpParams params = new HttpParams();
		params.put("userId", userid);
		params.put("tokenCode", session_key);
		params.put("examId", demandid);
		kjh.post("https://www.learning-center.example/app/exam.do?method=doFindExamInfoById",
				params, new HttpCallBack() {
					@Override
					public void onSuccess(String t) {

						super.onSuccess(t);
						try {
							JSONObject obj = new JSONObject(t);

							time = obj.getLong("examtime") * 60;

						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}
				});
	}

	/**
	 * Opens or closes the right-hand menu; touch mode is none, so this is how the menu is shown.
	 */
	public void smToggle() {
		sm.toggle();
	}

}
