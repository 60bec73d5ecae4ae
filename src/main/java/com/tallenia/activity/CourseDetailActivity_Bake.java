/*
 * Plays a lesson video full-screen in landscape and reports study progress for it to a remote
 * lesson service. The launching intent's extras supply the video URL, title, course id and chapter
 * id, and the ids are read again from the intent each time a report is sent. While the activity is
 * started, a timer task posts message 1 to a main-thread handler every minute, and that handler
 * sends a study-duration report. When playback completes, a finish-point report is posted; on
 * success it broadcasts a progress-change intent and closes the screen. Each request carries the
 * user id and session key from the "userInfo" preferences, defaulting to "0".
 */
package com.tallenia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.view.CustomVideoView;

import java.util.Timer;
import java.util.TimerTask;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class CourseDetailActivity_Bake extends KJActivity {

	@BindView(id= R.id.videoText)
	TextView videoText;
	@BindView(click=true, id=R.id.backPlayList)
	ImageView backPlayList;
	CustomVideoView videoview1;
	/**
	 * Created in initWidget on the main thread, so the timer thread's messages are handled there.
	 */
	Handler recordTimeHandler;
	Timer mTimer = null;
	/**
	 * Cleared in stopTimer so that the next onStart builds a fresh task, since a TimerTask that
	 * was scheduled or cancelled cannot be scheduled again.
	 */
	private TimerTask mTimerTask = null;
	private Timer timer = new Timer();

	@Override
	public void setRootView() {
		// Must run before setContentView, or the window rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.play_video);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		backPlayList.setOnClickListener(this);
		videoview1 = (CustomVideoView) findViewById(R.id.videoView1);
		// Requires the "videourl" extra; getExtras() is not checked for null.
		videoview1.setVideoURI(Uri.parse(getIntent().getExtras().getString("videourl")));
		// 捕获错误
		videoview1.setOnErrorListener(videoErrorListener);
		// Gives the user play, pause and seek controls over the video view.
		videoview1.setMediaController(new MediaController(this));
		
		// VideoView starts playback once the stream is prepared, so calling start right after
		// setting the URI is enough.
		videoview1.start();
		videoview1.requestFocus();
		videoText.setText(getIntent().getExtras().getString("videoname"));
		// Replaces the listener set above, so a tap on the back icon only finishes; the timer is
		// then cancelled through onStop.
		backPlayList.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//定时记录学习时长
				recordTimeHandler = new Handler(){
					@Override
					public void handleMessage(Message msg) {
						// The timer task only sends what == 1; any other message is ignored.
						switch (msg.what) {
						case 1:
							// The "courseId" extra is passed as the lesson id and the "chapterId"
							// extra as the chapter id.
							saveStudyLong(getIntent().getExtras().getString("courseId"),getIntent().getExtras().getString("chapterId"));
							break;

						default:
							break;
						}
					}
				};
				//播放完成
				videoview1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						// Runs only on normal completion, because the error listener consumes
						// playback errors.
						saveStudyStatues(getIntent().getExtras().getString("courseId"),getIntent().getExtras().getString("chapterId"));
					}
				});
	}
	/*
	 * 保存学习状态
	 */
	private void saveStudyStatues(String lid, String cid) {
		HttpConfig config = new HttpConfig();
		 KJHttp kjh = new KJHttp(config);
		// 实例化请求参数
		 HttpParams params = new HttpParams();
		 SharedPreferences settings = getSharedPreferences("userInfo", MODE_PRIVATE);
  		// Missing preference values fall back to "0", and they are sent as is.
  		String session_key=settings.getString("sessionkey", "0");
  		String userId=settings.getString("userId", "0");
		params.put("lessonId", lid);
		params.put("userId", userId);
		params.put("tokenCode", session_key);
		params.put("chapter_id", cid);
		kjh.post("https://learning.example/app/lesson.do?method=setLessonFinishPoint", params, new HttpCallBack() {
			public void onSuccess(String t) {
				super.onSuccess(t);
				// Listeners receive what = 1; the screen closes only after the server accepts the
				// finish point, so a failed request leaves it open.
				sendBroadcast(new Intent("com.toyota.activity.playvideo.progress.change").putExtra("what", 1));
				finish();
			};
			
          
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}
			
			
	});

	}
	/**
	 *     启动Timer函数
	 */
	private void startTimer(){
		if(mTimer == null){
			mTimer = new Timer();
        }
        if(mTimerTask == null){
            mTimerTask = new TimerTask(){
                              public void run(){
                            	  recordTimeHandler.sendEmptyMessage(1);
                              }};
        }
        // The first run comes 60 s after scheduling and then every 60 s, e.g. 3.5 minutes of being
        // started yields 3 duration reports.
        if(mTimer != null && mTimerTask != null )
        	timer.schedule(mTimerTask, 60*1000, 60*1000);
	}

	/**
	 * Returning true marks the error as handled, so the player shows no error dialog and the
	 * completion listener, with its finish-point report, is not called.
	 */
	public MediaPlayer.OnErrorListener videoErrorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			return true;
		}
	};
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs each time the screen becomes visible, so minute counting resumes after returning
		// from the background.
		startTimer();
	}

	@Override
	protected void onStop() {
		stopTimer();
		super.onStop();
	}
	/*
	 * 记录观看的次数
	 */
	private void saveStudyCount(String lid, String cid)
	  {
	    HttpConfig config = new HttpConfig();
	    // 刷新缓存
	     KJHttp kjh = new KJHttp(config);
	    
	     // Clears the KJHttp cache before posting.
	     kjh.cleanCache();
	    // 实例化请求参数
	    HttpParams params = new HttpParams();
	    SharedPreferences settings = getSharedPreferences("userInfo"
	        , MODE_PRIVATE);
  		String session_key=settings.getString("sessionkey", "0");
  		String userId=settings.getString("userId", "0");
	    params.put("lessonId", lid);
	    params.put("userId", userId);
	    params.put("tokenCode", session_key);
	    params.put("chapter_id", cid);
	    
	    kjh.post("https://learning.example/app/lesson.do?method=setLessonFrequency", params, new HttpCallBack() {
	      public void onSuccess(String t)
	      {
	        super.onSuccess(t);
	        System.out.println("---w-e-----");
	      }
	      public void onFailure(int errorNo, String strMsg)
	      {
	        super.onFailure(errorNo, strMsg);
	      }
	    });
	  }
	/*
	 * 记录用户学习课程时长
	 */
	private void saveStudyLong(String lid, String cid)
	  {
	    HttpConfig config = new HttpConfig();
	    // 刷新缓存
	     KJHttp kjh = new KJHttp(config);
	    
	     // Clears the KJHttp cache so this per-minute report is not answered from cache.
	     kjh.cleanCache();
	    // 实例化请求参数
	    HttpParams params = new HttpParams();
	    SharedPreferences settings = getSharedPreferences("userInfo"
	        , MODE_PRIVATE);
  		String session_key=settings.getString("sessionkey", "0");
  		String userId=settings.getString("userId", "0");
	    params.put("lessonId", lid);
	    params.put("userId", userId);
	    params.put("tokenCode", session_key);
	    params.put("chapter_id", cid);
	    kjh.post("https://learning.example/app/lesson.do?method=setLessonWhenLong", params, new HttpCallBack() {
	      public void onSuccess(String t){
	        super.onSuccess(t);
	        System.out.println("过一分钟走一下------------>>>>>");
	      }
	      public void onFailure(int errorNo, String strMsg)
	      {
	        super.onFailure(errorNo, strMsg);
	      }
	    });
	  }
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Only the back icon is handled; finish returns at once, so stopTimer still runs right
		// after it.
		switch (v.getId()) {
		case R.id.backPlayList:
			finish();
			stopTimer();
			break;
		default:
			break;
		}
	}
	
	
    /**
     *     停止Timer函数
     */
	private void stopTimer()
	{
		// Both are cancelled and nulled so startTimer creates new instances next time.
		if(mTimer!=null)
		{
			mTimer.cancel();
			mTimer=null;
		}
		if(mTimerTask!=null)
		{
			mTimerTask.cancel();
			mTimerTask=null;
		}
	}
}
