/*
 * Runs a timed exam. onCreate reads the exam id and places an answer fragment in the content
 * frame, with a right-side sliding menu. It then fetches the exam info, whose "examtime" in
 * minutes starts a one-second countdown shown in the title. submitHomeWork reads answers from the
 * static lists paperId and homeWorkMenu. Each entry is a space-separated string whose tokens are
 * used as test id, answer and question type. Submission runs when the user confirms the dialog or
 * when the countdown drops below zero. A successful post sends a broadcast and closes the
 * activity.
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
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tallenia.R;
import com.tallenia.fragment.DoUnitedworkFragment1;
import com.tallenia.util.CommonMethod;
import com.tallenia.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

public class UnitedthePapersActivity extends SlidingFragmentActivity 
{

	SlidingMenu sm;
	Button ivHomeworkMenu;
	/**
	 * These lists are public and static, so other classes can reach them without a reference to
	 * the activity. onCreate replaces testIds and homeWorkMenu with new empty lists each time the
	 * screen opens.
	 */
	public static List<String> testIds,homeWorkMenu;
	/**
	 * Unlike the two lists above, paperId is created once and not reset in onCreate.
	 * submitHomeWork sends only its first element, and leaves the parameter out when the list is
	 * empty.
	 */
	public static List<String> paperId=new ArrayList<String>();
	List<String>singleList=new ArrayList<String>();
	List<String>mlist=new ArrayList<String>();
	
	ImageView back;
	TextView examTitle;
	
	
	DoUnitedworkFragment1 doHomeworkFragment;
	
	
	 private String examid;
	 String[] values={};
	    Timer timer = new Timer();
	    /**
	     * Remaining time in seconds; it is set from examtime and decremented by the timer thread.
	     */
	    long time;
	    /**
	     * The handler is created on the thread that builds the activity, so ticks posted here
	     * update the title on the UI thread rather than the timer's thread.
	     */
	    final Handler handler = new Handler(){
	            public void handleMessage(Message msg) {
	                switch (msg.what) {
	             // 倒计时消息
	                case 1:
	                  examTitle.setText(TimeUtil.getUseTime1(time));
	                  // Example: an examtime of 30 gives time 1800. The first tick, after one
	                  // second, shows 1799, and the submit fires on the tick where time reaches
	                  // -1, about 1801 seconds after scheduling.
	                  if (time < 0) {
						timer.cancel();
						// 时间到，自动交卷
						submitHomeWork(examid, UnitedthePapersActivity.paperId, UnitedthePapersActivity.homeWorkMenu);
					}

	                    break;
	                }
	            }    
	            };
	            
	            
	            
	    TimerTask task = new TimerTask() 
	            {
	                public void run() {
	                    // Runs on the Timer's background thread, which only changes the counter;
	                    // all view work goes through the handler.
	                    time --;
	                    Message message = new Message();
	                    message.what = 1;
	                    handler.sendMessage(message);
	                }
	            };
	            
	            
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setBehindContentView(R.layout.homework_menu_frame);
		setContentView(R.layout.homework_content_frame);
		homeWorkMenu=new ArrayList<String>();
		testIds=new ArrayList<String>();
		
		ivHomeworkMenu=(Button)findViewById(R.id.iv_homework_menu);
		examTitle=(TextView)findViewById(R.id.exam_title);
		// examid must be read before initSlidingMenu, which passes it to the fragment as "eId",
		// and before getExamInfo, which posts it.
		examid=getIntent().getExtras().getString("examId");
		
		initSlidingMenu();
		
		back=(ImageView)findViewById(R.id.back);
        getExamInfo();
		
		ivHomeworkMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(UnitedthePapersActivity.this);
				builder.setCancelable(false)
				.setMessage(getResources().getString(R.string.is_submit))//确定提交吗？
				.setPositiveButton(getResources().getString(R.string.confirm), new  DialogInterface.OnClickListener() 
				{
					
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Manual submit takes the same path as the timeout. If answers are still
						// missing, submitHomeWork only shows a toast and the exam goes on.
						submitHomeWork(examid, UnitedthePapersActivity.paperId, UnitedthePapersActivity.homeWorkMenu);
					}
				})
				.setNegativeButton(getResources().getString(R.string.cancle), null);
				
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

	@Override
	protected void onDestroy() {
		// Cancelling stops the countdown, so the handler cannot auto-submit after the activity is
		// destroyed.
		timer.cancel();
		super.onDestroy();
	}
	
	private void initSlidingMenu()
	{
		sm = getSlidingMenu();
		sm.setMode(SlidingMenu.RIGHT);
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		sm.setShadowDrawable(R.drawable.shadow);
		sm.setShadowWidthRes(R.dimen.shadow_width);
		// TOUCHMODE_NONE stops swipes on the content from opening the menu, so it is opened from
		// code such as smToggle.
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		
		doHomeworkFragment=new DoUnitedworkFragment1();
		Bundle bundle=new Bundle();
		bundle.putString("eId", examid);
		doHomeworkFragment.setArguments(bundle);
		if (!doHomeworkFragment.isAdded())
		{
			FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.fl_content, doHomeworkFragment, "HOME");
			transaction.commit();
		}
		
		
	}

	public void submitHomeWork(String eid,List<String> pid,List<String> list)
	{
		
		final SharedPreferences settings = this.getSharedPreferences("userInfo", MODE_PRIVATE);
		String session_key=settings.getString("sessionkey","0");
	     String userId = settings.getString("userId","0");
	     
	     HttpConfig config = new HttpConfig();
	     KJHttp kjh = new KJHttp(config);
	     
	     HttpParams params = new HttpParams();
	     params.put("userId",userId);

	     params.put("tokenCode",session_key);
	     
	     params.put("examId",eid);
	     if (pid.size()>0)
	     {
	    	 params.put("paperId", pid.get(0));
	     }
	     
	     // Duplicates are removed in place first. The remaining count is compared with the
	     // fragment's totalCount, and the post is built only when there are at least that many
	     // entries; otherwise a toast asks the user to finish.
	     List<String> testidList = removeDuplicate(list);
	     if (testidList.size()>=doHomeworkFragment.totalCount)
	     {
	    	 singleList.clear();
	    	 for(int t=0;t<testidList.size();t++)
		     {
		    	 if (testidList.get(t).split(" ").length>1)
				{
					singleList.add(testidList.get(t));
				}
		    	 // The third token is the question type. Type "4" gets a suffixed key, so the
		    	 // entry "12 B 4" is sent as test12_0=B, while "12 B 1" is sent as test12=B.
		    	 if(testidList.get(t).split(" ")[2].equals("4"))
			     {
		    		 
		    		 String value=singleList.get(t).split(" ")[1];
		    		 mlist.clear();
		    		 mlist.add(value);
		    		 
		    		 //将集合转化成数组
		    		  values=mlist.toArray(values);
		    		  
		    		  // mlist is cleared and given one value just above, so this loop runs once
		    		  // and the suffix is always _0.
		    		  for(int h=0;h<mlist.size();h++)
		    		  {
		    			  
		    			  System.out.println(("test"+singleList.get(t).split(" ")[0]+"_"+h)+"==========="+"Key"+"==============");
		    			  System.out.println((mlist.get(h))+"==========="+"Value"+"==================");
		      			params.put(("test"+singleList.get(t).split(" ")[0]+"_"+h), (mlist.get(h)));
		    		  }
		    	
			     }
			     else
			     {
			    	 params.put("test"+testidList.get(t).split(" ")[0], testidList.get(t).split(" ")[1]);
			    	 System.out.println(("test"+singleList.get(t).split(" ")[0])+"==========="+"Key"+"==============");
			    	 System.out.println((testidList.get(t).split(" ")[1])+"==========="+"Value"+"==================");
			     }
		    	 
		     }
	    	 
	    	 kjh.post("https://www.learning-center.example/app/exam.do?method=updateUserSubmitPaper", params, new HttpCallBack() {
	 	    	@Override
	 			public void onFailure(int errorNo, String strMsg) {
	 				super.onFailure(errorNo, strMsg);
	 			}
	 	    	
	 			@Override
	 			public void onSuccess(String t) {
	 				// When CommonMethod.refused accepts the reply, the method returns before
	 				// broadcasting, and the activity stays open.
	 				if (CommonMethod.refused(t)) {
	 					return;
	 				}
	 				// Receivers registered for this action get "what"=3, and then the activity
	 				// closes.
	 				sendBroadcast(new Intent("com.toyota.activity.examlist.change").putExtra("what",3));
	 				UnitedthePapersActivity.this.finish();
	 				super.onSuccess(t);
	 			}
	 		});
	     }
	     else
	     {
	    	 ViewInject.toast("还有题未作答，请答题完毕再提交");
	     }
	   
	}
	
	
	/**
	 * Walks each pair i<j from the end of the list. When two entries share the first token and the
	 * later entry's second token contains the earlier one's, the entry at i is removed. Example:
	 * "5 A 1","5 AB 1" leaves "5 AB 1". The list passed in is changed and returned, not copied.
	 */
	public static List<String> removeDuplicate(List<String> list) {
		
		if(list.size()>1)
		{
			for ( int i  =   0 ; i  <  list.size()  -   1 ; i ++ ) 
			{
				for ( int j  =  list. size()  -   1 ; j  >  i; j -- ) {
					 if  (list.get(j).split(" ")[0].equals(list.get(i).split(" ")[0])&&(list.get(j).split(" ")[1].contains(list.get(i).split(" ")[1]))) 
					 {
						 list. remove(i);
					}
				}  
			}  
		}
		return list;
	}
	
	public void smToggle()
	{
		sm.toggle();
	}
	 private void getExamInfo()
	 {
			 
			 final SharedPreferences settings = this.getSharedPreferences("userInfo", MODE_PRIVATE);
		     String session_key=settings.getString("sessionkey","0");
		     String userId = settings.getString("userId","0");
		     HttpConfig config = new HttpConfig();
		     config.cacheTime=20000;
		     KJHttp kjh = new KJHttp(config);
			
			   HttpParams params = new HttpParams();
			   
			   params.put("userId",userId);
			   params.put("tokenCode",session_key);
			   params.put("examId",examid);
			   kjh.post("https://www.learning-center.example/app/exam.do?method=doFindExamInfoById", params, new HttpCallBack() {
					
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						JSONObject obj;
						try {
							obj = new JSONObject(t);
							  // examtime is read as minutes. A missing field or bad JSON lands in
							  // the catch; the countdown then never starts and the title keeps its
							  // text.
							  time =	obj.getLong("examtime");//单位分钟
							  
								time *=60;//转化成秒
								// The first tick comes one second after scheduling and then every
								// second. A TimerTask instance can be scheduled only once, so this
								// must run a single time per activity.
								timer.schedule(task, 1000, 1000);

						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
					
					
					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
					}
		   });
	  
	 }
}
