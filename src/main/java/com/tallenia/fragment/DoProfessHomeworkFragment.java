/*
 * Shows a set of professional exam multiple-choice questions, one per page, and lets the user pick
 * A to D for each, posting every pick to the server as it is made. On creation it reads the exam
 * id from the arguments, fetches the question list, hands it to the pager adapter and renders the
 * current page through pagerChanged. The pager listener, the next and previous arrows and the
 * option rows all share the index and answer fields. Each question's chosen letter is kept on its
 * AllTestData, so returning to a page restores the highlight, locks the other rows and shows the
 * verdict. A failed save clears that stored letter so the question can be answered again.
 */
package com.tallenia.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.adapter.HomeworkDetailAdapter;
import com.tallenia.bean.AllTestData;
import com.tallenia.bean.AllTestRetData;
import com.tallenia.util.ProgressDialogUtils;

import java.util.ArrayList;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

public class DoProfessHomeworkFragment extends Fragment {
	protected static final String TAG = "DoHomeworkFragment";
	private ViewPager vpHomework;
	private ImageView ivNext;
	private ImageView ivPrevious;
	private TextView tvHomeworkNumber;
	private LinearLayout llAnswerA;
	private LinearLayout llAnswerB;
	private LinearLayout llAnswerC;
	private LinearLayout llAnswerD;
	private ImageView ivAnswerA;
	private ImageView ivAnswerB;
	private ImageView ivAnswerC;
	private ImageView ivAnswerD;
	private TextView judgeInfo;
	ProgressBar pbLoading;
	
	HomeworkDetailAdapter mDetailAdapter;
	/**
	 * Position of the page shown, set only by the pager listener; it picks the question that is
	 * answered, saved and judged.
	 */
	int index;
	/**
	 * Number of loaded questions, zero until the fetch succeeds; the next arrow and the counter
	 * text read it.
	 */
	int totalCount;
	/**
	 * Letter of the current page's answer, null or empty when none; pagerChanged reloads it from
	 * the question on each page change.
	 */
	String answer;
	/**
	 * Knowledge id sent with the fetch and with every save.
	 */
	String examId;
	HttpConfig config;
	
	View view;
	/**
	 * Starts empty and is replaced by the fetched list, so any code that runs before the fetch
	 * finishes sees size zero.
	 */
	ArrayList<AllTestData> testList;
	AllTestRetData allTestRetData;
	ProgressDialog mProgressDialog;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		
		view = inflater.inflate(R.layout.frag_do_professerhomework, null);
		// initData must run before initWidget, because initWidget gives the pager the adapter
		// built in initData.
		initData();
		initWidget();
		
		return view;
	}
	
	private void initData() {
		config = new HttpConfig();
		Bundle bundle = getArguments();
		if (bundle != null) {
			// When the key is absent this falls back to the field's current value, which is null
			// on first creation.
			examId = bundle.getString("eId", examId);
		}
		testList = new ArrayList<AllTestData>();
		// The adapter starts on this empty list and is given the fetched list later through
		// setList.
		mDetailAdapter = new HomeworkDetailAdapter(getActivity(),testList);
		// The success callback of this request writes to views that initWidget binds.
		requestAllTestData(examId);
	}
	
	private void initWidget() {
		vpHomework = (ViewPager)view.findViewById(R.id.vp_homework);
		vpHomework.setAdapter(mDetailAdapter);
		
		pbLoading = (ProgressBar)view.findViewById(R.id.pb_loading);
		
		ivNext = (ImageView)view.findViewById(R.id.iv_next);
		ivPrevious = (ImageView)view.findViewById(R.id.iv_previous);
		tvHomeworkNumber = (TextView)view.findViewById(R.id.tv_homework_number);
			
		llAnswerA = (LinearLayout)view.findViewById(R.id.ll_answer_a);
		llAnswerB = (LinearLayout)view.findViewById(R.id.ll_answer_b);
		llAnswerC = (LinearLayout)view.findViewById(R.id.ll_answer_c);
		llAnswerD = (LinearLayout)view.findViewById(R.id.ll_answer_d);
		
		ivAnswerA = (ImageView)view.findViewById(R.id.iv_answer_a);
		ivAnswerB = (ImageView)view.findViewById(R.id.iv_answer_b);
		ivAnswerC = (ImageView)view.findViewById(R.id.iv_answer_c);
		ivAnswerD = (ImageView)view.findViewById(R.id.iv_answer_d);
		
		judgeInfo = (TextView)view.findViewById(R.id.judge_info);

		setListener();
	}
	
	private void setListener() {
		vpHomework.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// The selected page becomes the shared index before pagerChanged renders its saved
				// answer, counter and option rows.
				index=position;
				pagerChanged();
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});

		llAnswerA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// If this page already has a letter, the other three rows are locked; selectA also
				// locks them whenever the fragment is attached.
				if (answer!=null&&!answer.equals("")) {
					llAnswerB.setEnabled(false);
					llAnswerC.setEnabled(false);
					llAnswerD.setEnabled(false);
				}
				// The letter is stored, then highlighted, then saved to the server and recorded on
				// the current question.
				answer = "A";
				selectA();
				selectAnswer(answer);
			}
		});
		
		llAnswerB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (answer!=null&&!answer.equals("")) {
					llAnswerA.setEnabled(false);
					llAnswerC.setEnabled(false);
					llAnswerD.setEnabled(false);
				}
				// Same sequence as option A, except the highlight comes before the letter is
				// stored; selectB does not read the field, so the order has no effect.
				selectB();
				answer = "B";
				selectAnswer(answer);
			}
		});
		
		llAnswerC.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (answer!=null&&!answer.equals("")) {
					llAnswerB.setEnabled(false);
					llAnswerA.setEnabled(false);
					llAnswerD.setEnabled(false);
				}
				selectC();
				answer = "C";
				selectAnswer(answer);
			}
		});
		
		llAnswerD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (answer!=null&&!answer.equals("")) {
					llAnswerA.setEnabled(false);
					llAnswerB.setEnabled(false);
					llAnswerC.setEnabled(false);
				}
				selectD();
				answer = "D";
				selectAnswer(answer);
			}
		});
		
		ivNext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Stops at the last question: with 5 questions and index 4, the check 4+1 < 5 is
				// false, so nothing moves. While totalCount is 0 the arrow does nothing.
				if (index+1 < totalCount) {
					vpHomework.setCurrentItem(index+1);
				}
			}
		});
		
		ivPrevious.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				vpHomework.setCurrentItem(index-1);
			}
		});
		
	}
	
	/**
	 * Does nothing before the list loads; otherwise it posts the letter for the current question
	 * and stores it on that question so pagerChanged can restore it.
	 */
	private void selectAnswer(String answer){
		if(testList.size() > 0){
			saveHomeWork(examId, testList.get(index).getID(),answer);
			testList.get(index).setSelectedAnswer(answer);
		}
	}
	
	private void pagerChanged(){
		// With an empty list the field keeps the letter it held before.
		if (testList.size() > 0) {
			answer = testList.get(index).getSelectedAnswer();
		}
		// A stored letter means the question was answered: highlight it, lock the other rows and
		// show the verdict.
		if (answer!=null&&!answer.equals("")) {
			if (answer.toUpperCase().equals("A")) {
				selectA();
				llAnswerB.setEnabled(false);
				llAnswerC.setEnabled(false);
				llAnswerD.setEnabled(false);
			}
			else if(answer.toUpperCase().equals("B")){
				selectB();
				llAnswerA.setEnabled(false);
				llAnswerC.setEnabled(false);
				llAnswerD.setEnabled(false);
			}
			else if(answer.toUpperCase().equals("C")){
				selectC();
				llAnswerA.setEnabled(false);
				llAnswerB.setEnabled(false);
				llAnswerD.setEnabled(false);
			}
			else if(answer.toUpperCase().equals("D")){
				selectD();
				llAnswerA.setEnabled(false);
				llAnswerB.setEnabled(false);
				llAnswerC.setEnabled(false);
			}
			// The verdict compares the stored letter with the question's correct answer by exact
			// string match.
			if (answer.equals(testList.get(index).getSUCCESSANSWER())) {
				judgeInfo.setText("恭喜您，回答正确");
			}else {
				judgeInfo.setText("回答错误，正确答案为"+testList.get(index).getSUCCESSANSWER());
			}
			
		}
		else{
			// Unanswered page: unlock every row, clear the verdict and reset all icons to normal.
			llAnswerA.setEnabled(true);
			llAnswerB.setEnabled(true);
			llAnswerC.setEnabled(true);
			llAnswerD.setEnabled(true);
			judgeInfo.setText("");
			if(isAdded())
				selectNone();
		}
		// Non-short-circuit & evaluates all four getters. Only three layouts are handled: all four
		// options, A to C, or A and B. Any other mix leaves the rows as the previous page set
		// them.
		if (testList.get(index).getOPTIONS().getA()!=null
				&testList.get(index).getOPTIONS().getB()!=null
				&testList.get(index).getOPTIONS().getC()!=null
				&testList.get(index).getOPTIONS().getD()!=null) {
			llAnswerA.setVisibility(View.VISIBLE);
			llAnswerB.setVisibility(View.VISIBLE);
			llAnswerC.setVisibility(View.VISIBLE);
			llAnswerD.setVisibility(View.VISIBLE);
		}
		else if(testList.get(index).getOPTIONS().getA()!=null
				&testList.get(index).getOPTIONS().getB()!=null
				&testList.get(index).getOPTIONS().getC()!=null
				&testList.get(index).getOPTIONS().getD()==null){
			llAnswerA.setVisibility(View.VISIBLE);
			llAnswerB.setVisibility(View.VISIBLE);
			llAnswerC.setVisibility(View.VISIBLE);
			llAnswerD.setVisibility(View.GONE);
		}
		else if (testList.get(index).getOPTIONS().getA()!=null
				&testList.get(index).getOPTIONS().getB()!=null
				&testList.get(index).getOPTIONS().getC()==null
				&testList.get(index).getOPTIONS().getD()==null) {
			llAnswerA.setVisibility(View.VISIBLE);
			llAnswerB.setVisibility(View.VISIBLE);
			llAnswerC.setVisibility(View.GONE);
			llAnswerD.setVisibility(View.GONE);
		}
		// The counter is one-based, so index 2 of 5 questions reads 3/5.
		tvHomeworkNumber.setText((index+1) + "/" + totalCount);
	}
	
	/**
	 * Posts one answer and shows the verdict once the server accepts it; the user id comes from
	 * the userInfo preferences and defaults to "0" when absent.
	 */
	public void saveHomeWork(String examID,String testId,final String studentAnswer ){
		SharedPreferences settings = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "0");
		
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);

		HttpParams params = new HttpParams();
		params.put("userId",userId);
		params.put("knowledgeID",examID);
		params.put("testId",testId);
		params.put("answer",studentAnswer);
		// 作答的这道题（回调时可能已翻到别的题）
		final AllTestData test = testList.get(index);
		kjh.post("https://www.exam-portal.example/app/exam.do?method=submitProfessionalExamTestQuestions", params, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// 答案没有保存：不记为已作答，告诉用户重新作答
				test.setSelectedAnswer(null);
				ViewInject.toast("答案提交失败，请重新作答");
				// Re-rendering that page reloads the cleared letter as null, which unlocks the
				// rows, clears the verdict and resets the icons.
				if (isAdded() && test == testList.get(index)) {
					pagerChanged();
				}
			}

			@Override
			public void onSuccess(String t) {
				// 已离开本界面或已翻到别的题时，不在当前页显示这道题的判定
				if (!isAdded() || test != testList.get(index)) {
					return;
				}
				// The answer is judged locally against the loaded correct answer; the response
				// body t is only passed on to the superclass.
				if (studentAnswer.equals(testList.get(index).getSUCCESSANSWER())) {
					judgeInfo.setText("恭喜您，回答正确.");
					// Correct answers use title_back_color and wrong ones red; pagerChanged sets
					// the same texts without the trailing period and without changing the color.
					judgeInfo.setTextColor(getResources().getColor(R.color.title_back_color));
				}else {
					judgeInfo.setText("回答错误，正确答案为"+testList.get(index).getSUCCESSANSWER()+".");
					judgeInfo.setTextColor(getResources().getColor(R.color.red));
				}
				super.onSuccess(t);
			}
		});
	}
	
	/**
	 * Highlights A, resets the other icons and locks the other three rows. It is skipped while the
	 * fragment is detached, since getResources needs an attached fragment.
	 */
	public void selectA(){
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_pressed));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			
			llAnswerB.setEnabled(false);
			llAnswerC.setEnabled(false);
			llAnswerD.setEnabled(false);
		}
	}
	
	/**
	 * Same as selectA, with B highlighted and A, C and D locked.
	 */
	public void selectB(){
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_pressed));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			
			llAnswerA.setEnabled(false);
			llAnswerC.setEnabled(false);
			llAnswerD.setEnabled(false);
		}
		
	}
	
	/**
	 * Same as selectA, with C highlighted and A, B and D locked.
	 */
	public void selectC(){
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_pressed));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			llAnswerB.setEnabled(false);
			llAnswerA.setEnabled(false);
			llAnswerD.setEnabled(false);
		}
	}
	
	/**
	 * Same as selectA, with D highlighted and A, B and C locked.
	 */
	public void selectD(){
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_pressed));
			llAnswerB.setEnabled(false);
			llAnswerC.setEnabled(false);
			llAnswerA.setEnabled(false);
		}
	}

	/**
	 * Resets all four icons and leaves the enabled state of the rows to the caller.
	 */
	public void selectNone(){
		if(isAdded()){
		ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
		ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
		ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
		ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
		}
	}
	
	/**
	 * Bound to the looper of the thread that constructs the fragment. When the fetch sends its
	 * message, this hides the spinner and sets option row visibility for the current question,
	 * using the same three layouts as pagerChanged.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			pbLoading.setVisibility(View.GONE);
			// These are independent ifs, but the three conditions differ on whether C and D are
			// null, so at most one of them applies.
			if ((testList.get(index).getOPTIONS().getA()!=null
					&testList.get(index).getOPTIONS().getB()!=null
					&testList.get(index).getOPTIONS().getC()!=null
					&testList.get(index).getOPTIONS().getD()!=null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
			}
			if ((testList.get(index).getOPTIONS().getA()!=null
					&testList.get(index).getOPTIONS().getB()!=null
					&testList.get(index).getOPTIONS().getC()!=null
					&testList.get(index).getOPTIONS().getD()==null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.GONE);
			}
			if ((testList.get(index).getOPTIONS().getA()!=null
					&testList.get(index).getOPTIONS().getB()!=null
					&testList.get(index).getOPTIONS().getC()==null
					&testList.get(index).getOPTIONS().getD()==null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Fetches the question list for the given knowledge id behind a progress dialog and installs
	 * it into the pager.
	 */
	private void requestAllTestData(String examID){
		final ProgressDialog progressDialog = ProgressDialogUtils.getProgressDialog(getActivity(), getResources().getString(R.string.load_data));
		progressDialog.show();
		
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);

		HttpParams params = new HttpParams();
		params.put("knowledgeID", examID);
		kjh.post("https://www.exam-portal.example/app/exam.do?method=getProfessionalExamTestQuestions", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// 已离开本界面时不再处理
				if (!isAdded()) {
					return;
				}
				progressDialog.dismiss();
				Gson gson = new Gson();
				allTestRetData = new AllTestRetData();
				// Parses the whole response body into AllTestRetData with Gson.
				allTestRetData = gson.fromJson(t, AllTestRetData.class);
				// A "fail" status shows the server's message and closes the host activity.
				if (allTestRetData.getStatus().equals("fail")) {
					ViewInject.toast(allTestRetData.getMsg());
					getActivity().finish();
				}else if (allTestRetData.getTestList() != null &&
						allTestRetData.getTestList().size() > 0) {
					// totalCount is set before pagerChanged runs, so the counter it writes reads
					// 1/N on the first page.
					totalCount = allTestRetData.getTestList().size();
					tvHomeworkNumber.setText((index+1) + "/" + totalCount);
					// Replaces the empty list field, so the adapter only sees the new questions
					// after setList below.
					testList = allTestRetData.getTestList();
					if (testList != null) {
						pagerChanged();
					}else {
						ViewInject.toast("该分类下暂没有试题！");
					}
					mDetailAdapter.setList(testList);
					mDetailAdapter.notifyDataSetChanged();
					// Message 0 makes the handler hide the spinner and set the option rows for the
					// page at index.
					Message msg = new Message();
					msg.what = 0;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// On failure only the dialog is dismissed; the pager stays empty and totalCount
				// stays 0.
				progressDialog.dismiss();
				super.onFailure(errorNo, strMsg);
			}
		});
		
	}
	

}
