/*
 * Hosts a mock exam paper: DoHomeworkFragment fills the main content, using the exam id passed to
 * it, inside a right-side SlidingMenu that swipes can't open and only smToggle shows. The submit
 * button asks for confirmation, then posts the stored user id and the exam id to the mock-exam
 * report method. On a reply that CommonMethod.refused does not flag, it broadcasts an exam-list
 * change with what = 3 and closes. The static testIds list is reset to empty each time this screen
 * is created.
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

public class ThePapersActivity extends SlidingFragmentActivity {
	SlidingMenu sm;
	DoHomeworkFragment doHomeworkFragment;
	Button ivHomeworkMenu;
	ImageView back;
	private String examid;
	TextView examTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setBehindContentView(R.layout.homework_menu_frame);
		setContentView(R.layout.homework_content_frame);
		// testIds is static, so creating this screen discards whatever an earlier instance left in
		// it.
		testIds = new ArrayList<String>();
		ivHomeworkMenu = (Button) findViewById(R.id.iv_homework_menu);
		examTitle = (TextView) findViewById(R.id.exam_title);
		// examid must be read before initSlidingMenu, which passes it to the fragment as "eId".
		examid = getIntent().getExtras().getString("examId");
		initSlidingMenu();
		examTitle.setText(getIntent().getExtras().getString("examTitle"));
		back = (ImageView) findViewById(R.id.back);
		ivHomeworkMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						ThePapersActivity.this);
				// Back and outside touches can't dismiss this dialog; only confirm submits, and
				// cancel, which has a null listener, just closes it.
				builder.setCancelable(false)
						.setMessage(
								getResources().getString(R.string.is_submit))
						.setPositiveButton(
								getResources().getString(R.string.confirm),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										
										
										submitHomeWork(examid);
										
									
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

	private void initSlidingMenu() {
		sm = getSlidingMenu();
		sm.setMode(SlidingMenu.RIGHT);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		// TOUCHMODE_NONE stops swipes from opening the menu, which leaves smToggle as the way to
		// show it.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		doHomeworkFragment = new DoHomeworkFragment();
		Bundle bundle = new Bundle();
		bundle.putString("eId", examid);
		doHomeworkFragment.setArguments(bundle);
		// The fragment was created just above, so isAdded is false here and the transaction always
		// runs.
		if (!doHomeworkFragment.isAdded()) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.fl_content, doHomeworkFragment, "HOME")
					.commit();
		}
	}
	public static List<String> testIds;
	public void submitHomeWork(String eid) {
		// If no userId is stored, the request sends "0".
		SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
		String userId = settings.getString("userId", "0");
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		// The exam id is sent under the key knowledgeID.
		params.put("knowledgeID", eid);
		
		kjh.post("https://www.learning-portal.example/app/exam.do?method=submitMockExamReport", params,new HttpCallBack() {
					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}

					@Override
					public void onSuccess(String t) {
						// A reply that CommonMethod.refused flags stops here, so no broadcast is
						// sent and the screen stays open.
						if (CommonMethod.refused(t)) {
							return;
						}
						// The what = 3 extra travels with the exam-list change action. finish then
						// closes the paper before the base callback runs.
						sendBroadcast(new Intent("com.toyota.activity.examlist.change").putExtra("what", 3));
						finish();
						super.onSuccess(t);
					}
					
				});
	}

	public void smToggle() {
		sm.toggle();
	}
}
