/*
 * Shows one quiz question per ViewPager page and lets the user answer it. Single-choice questions
 * use the four option rows and multiple-choice questions use four check boxes, and each answer
 * change is posted to the server right away. On creation the question list is fetched; when it
 * arrives it replaces testList, the adapter is refreshed, and pagerChanged plus a handler message
 * lay out the option widgets for the current page. A page change updates the shared index and
 * calls pagerChanged, which puts the new question's stored answer back into the images or check
 * boxes. Answers live in each AllTestData item's selectedAnswer; the fields answer, tickedLetters
 * and multifyChoiceBuffer describe only the current page.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import java.util.Arrays;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * Expects its arguments to carry the exam id under "eId"; without them examId stays null and is
 * still passed to both requests.
 */
public class DoHomeworkFragment extends Fragment {

	protected static final String TAG = "DoHomeworkFragment";

	View view;

	ProgressDialog mProgressDialog;

	HttpConfig config;

	// 考试id
	String examId;

	/**
	 * Position of the page being shown. Every testList.get(index) reads it, and only
	 * onPageSelected writes it, so it is 0 until the user pages.
	 */
	int index;

	/**
	 * Stored answer of the current question, read from its selectedAnswer in pagerChanged; for
	 * multiple choice it has the sorted comma form that selectAnswer saves, such as "A,C".
	 */
	String answerInfo = "";
	/**
	 * Unsorted comma-joined letters taken from multifyChoiceBuffer; selectAnswer writes it to
	 * selectedAnswer but always replaces it with the final answer later in the same call.
	 */
	String info = "";

	AllTestRetData allTestRetData;
	/**
	 * Starts as an empty list given to the adapter; a successful load replaces the field with the
	 * server's list, and setList hands that new list to the adapter.
	 */
	ArrayList<AllTestData> testList;

	/**
	 * Number of questions from the last successful load; it bounds the next button and forms the
	 * "n/total" header, and stays 0 until then.
	 */
	int totalCount;

	// 正在加载
	ProgressBar pbLoading;

	// 上一条
	private ImageView ivPrevious;
	// 下一条
	private ImageView ivNext;
	// 题目编号
	private TextView tvHomeworkNumber;
	// 四个选项
	private LinearLayout llAnswerA;
	private LinearLayout llAnswerB;
	private LinearLayout llAnswerC;
	private LinearLayout llAnswerD;

	// 选择练习后的答案
	String answer;
	// A
	private ImageView ivAnswerA;
	// B
	private ImageView ivAnswerB;
	// C
	private ImageView ivAnswerC;
	// D
	private ImageView ivAnswerD;

	// 多选
	private CheckBox acheckBox;
	private CheckBox bcheckBox;
	private CheckBox ccheckBox;
	private CheckBox dcheckBox;


	// ViewPager
	private ViewPager vpHomework;

	// Adapter
	HomeworkDetailAdapter mDetailAdapter;

	// 保存多选题答案的StringBuffer
	private StringBuffer multifyChoiceBuffer = new StringBuffer();
	/**
	 * Letters ticked on the current multiple-choice question, one char each in tick order (e.g.
	 * "CA"); selectAnswer sorts them into the saved answer and pagerChanged reseeds them from the
	 * stored answer.
	 */
	private StringBuffer tickedLetters = new StringBuffer();

	/**
	 * initData must run before initWidget: it creates the adapter that initWidget attaches to the
	 * ViewPager and starts the load whose callback later uses the widgets bound in initWidget.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.frag_do_homework, null);
		initData();
		initWidget();
		return view;
	}

	private void initData() {

		config = new HttpConfig();

		Bundle bundle = getArguments();
		if (bundle != null) {
			// The current examId (null on a new fragment) is the default when the "eId" argument
			// is missing.
			examId = bundle.getString("eId", examId);
		}

		// Empty until the request succeeds, so the pager starts with no pages.
		testList = new ArrayList<AllTestData>();
		mDetailAdapter = new HomeworkDetailAdapter(getActivity(), testList);

		requestAllTestData(examId);

	}

	private void initWidget() {

		vpHomework = (ViewPager) view.findViewById(R.id.vp_homework);
		vpHomework.setAdapter(mDetailAdapter);

		pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);

		// 下一页
		ivNext = (ImageView) view.findViewById(R.id.iv_next);
		// 上一页
		ivPrevious = (ImageView) view.findViewById(R.id.iv_previous);
		// 题目编号
		tvHomeworkNumber = (TextView) view.findViewById(R.id.tv_homework_number);

		// 四个选项
		llAnswerA = (LinearLayout) view.findViewById(R.id.ll_answer_a);
		llAnswerB = (LinearLayout) view.findViewById(R.id.ll_answer_b);
		llAnswerC = (LinearLayout) view.findViewById(R.id.ll_answer_c);
		llAnswerD = (LinearLayout) view.findViewById(R.id.ll_answer_d);

		ivAnswerA = (ImageView) view.findViewById(R.id.iv_answer_a);
		ivAnswerB = (ImageView) view.findViewById(R.id.iv_answer_b);
		ivAnswerC = (ImageView) view.findViewById(R.id.iv_answer_c);
		ivAnswerD = (ImageView) view.findViewById(R.id.iv_answer_d);
		
		acheckBox = (CheckBox) view.findViewById(R.id.a_checkBox);
		bcheckBox = (CheckBox) view.findViewById(R.id.b_checkBox);
		ccheckBox = (CheckBox) view.findViewById(R.id.c_checkBox);
		dcheckBox = (CheckBox) view.findViewById(R.id.d_checkBox);

		// Listeners are attached only after every widget is bound, because they reference all of
		// them.
		setListener();

	}

	private void setListener() {

		vpHomework.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// index has to be updated before pagerChanged, which reads the question at index.
				index = position;
				// 换页
				pagerChanged();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		// Checking a box sends its letter to selectAnswer and unchecking sends it to
		// unselectAnswer. The setChecked calls in pagerChanged fire these listeners too, which is
		// why selectAnswer ignores letters already in tickedLetters.
		acheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					answer = "A";
					selectAnswer(answer);
				} else {
					unselectAnswer("A");
				}
			}
		});
		
		bcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					answer = "B";
					selectAnswer(answer);
				} else {
					unselectAnswer("B");
				}
			}
		});
		
		ccheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					answer = "C";
					selectAnswer(answer);
				} else {
					unselectAnswer("C");
				}
			}
		});
		
		dcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					answer = "D";
					selectAnswer(answer);
				} else {
					unselectAnswer("D");
				}
			}
		});

		// 选择
		llAnswerA.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Row taps highlight the letter image and then go through selectAnswer. On a type
				// 2 page this adds the letter to tickedLetters just like a tick, without toggling
				// the box.
				selectA();
				answer = "A";
				selectAnswer(answer);
			}
		});
		llAnswerB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectB();
				answer = "B";
				selectAnswer(answer);
			}
		});
		llAnswerC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectC();
				answer = "C";
				selectAnswer(answer);
			}
		});
		llAnswerD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				selectD();
				answer = "D";
				selectAnswer(answer);
			}
		});

		// 下一题
		ivNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stops at the last page: with totalCount 5 and index 4 the test 5 < 5 fails.
				if ((index + 1) < totalCount) {
					vpHomework.setCurrentItem(index + 1);
				}
			}
		});
		// 上一题
		ivPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no lower bound here; on the first page this asks for item -1, which
				// ViewPager clamps to 0.
				vpHomework.setCurrentItem(index - 1);
			}
		});

	}

	/**
	 * Records and posts an answer for the question at index, and does nothing before the list has
	 * loaded. For types 1 and 3 the single letter is the whole answer. For type 2 the letter joins
	 * tickedLetters, the letters are sorted and joined with commas, and that string is stored and
	 * posted. The server therefore gets the full current selection, not just the change. An empty
	 * answer (from unselectAnswer) adds nothing and re-posts what remains.
	 */
	private void selectAnswer(String answer) {
		if (testList.size() > 0) {
			if (testList.get(index).getTYPE_ID() == 1 || testList.get(index).getTYPE_ID() == 3) {
				saveHomeWork(examId, testList.get(index).getID(), answer);
				testList.get(index).setSelectedAnswer(answer);
			} else if (testList.get(index).getTYPE_ID() == 2) {
				// 已在答案中的字母（如换页恢复勾选时）不再重复记录和提交
				if (answer.length() > 0 && tickedLetters.indexOf(answer) >= 0) {
					// The length test lets "" through; since indexOf("") is 0, this check would
					// otherwise stop every re-post that unselectAnswer asks for.
					return;
				}
				// The buffer collects each letter passed in since the last page change, each
				// followed by a comma ("B," then "B,A,"). info drops the last comma, giving "B,A",
				// which is replaced below by the sorted "A,B".
				if (multifyChoiceBuffer.length() > 0) {
					multifyChoiceBuffer.append(answer + ",");
					info = multifyChoiceBuffer.toString().substring(0,multifyChoiceBuffer.lastIndexOf(","));
					testList.get(index).setSelectedAnswer(info);
				} else {
					multifyChoiceBuffer.append(answer + ",");
				}
				
				
				// Worked case: tickedLetters is "B" and the user ticks A. Appending gives "BA",
				// sorting gives "AB", and the loop builds "A,B", which is stored and posted. For
				// answer "" the contains test is true, so nothing is appended and the remaining
				// letters are re-posted.
				if(tickedLetters.length()>0) {
					if(!tickedLetters.toString().contains(answer)) {
						tickedLetters.append(answer);
					}
					String result = "";
					char[] chars = tickedLetters.toString().toCharArray();
					Arrays.sort(chars);
					result = String.valueOf(chars);
					
					// 按字母排序后用逗号连接
					String str = "";
					// Adds one char at a time with a comma after each except the last, so "ACD"
					// becomes "A,C,D".
					for(int i = 0;i<result.length();i++) {
						if(i == result.length()-1) {
							str += result.substring(i,i+1);
							break;
						} 
						str += result.substring(i,i+1);
						str+=",";
					}
					
					testList.get(index).setSelectedAnswer(str);
					saveHomeWork(examId, testList.get(index).getID(), str);
					return;
				} else {
					// Reached for the first tick on an empty selection, or with "" after the last
					// letter was unticked. In that case an empty answer is stored and posted, e.g.
					// unticking B when only "B" was ticked.
					tickedLetters.append(answer);
					saveHomeWork(examId, testList.get(index).getID(), answer);
					testList.get(index).setSelectedAnswer(answer);
				}
			}
		}
	}

	// 取消勾选多选题的选项：从答案中去掉该字母，再提交余下的答案
	private void unselectAnswer(String answer) {
		// Only letters currently in tickedLetters are removed, so setChecked(false) on boxes the
		// new question never had changes and posts nothing. selectAnswer("") then posts the rest:
		// "AB" minus A posts "B".
		if (tickedLetters.indexOf(answer) >= 0) {
			tickedLetters.deleteCharAt(tickedLetters.indexOf(answer));
			selectAnswer("");
		}
	}

	/**
	 * Lays out the question at index and restores its answer. The stored answer is read first,
	 * then TYPE_ID picks the widgets: 1 and 3 show letter images and hide the check boxes, 2 hides
	 * the images and shows check boxes, and any other type hides all four rows. The header then
	 * shows position and total; index 2 of 5 gives "3/5". It is called from onPageSelected and
	 * once after the load.
	 */
	private void pagerChanged() {

		if (testList.size() > 0) {
			answerInfo = testList.get(index).getSelectedAnswer();
		}

		if (testList.get(index).getTYPE_ID() == 1 || testList.get(index).getTYPE_ID() == 3) {
			acheckBox.setVisibility(View.GONE);
			bcheckBox.setVisibility(View.GONE);
			ccheckBox.setVisibility(View.GONE);
			dcheckBox.setVisibility(View.GONE);
			
			// 选项是A,B,C,D
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null & testList.get(index).getOPTIONS().getD() != null) {
				// Reached only when all four options are non-null. The two checks below handle
				// three options (A–C) and two (A–B); any other pattern leaves the rows as the
				// previous page set them.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				
				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.VISIBLE);
				ivAnswerD.setVisibility(View.VISIBLE);
								
			}
			// 选项是A,B,C
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() == null) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.GONE);
				
				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.VISIBLE);
				ivAnswerD.setVisibility(View.GONE);
			}
			// 选项是A,B
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() == null
					& testList.get(index).getOPTIONS().getD() == null) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
				
				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.GONE);
				ivAnswerD.setVisibility(View.GONE);
			}
			// A stored single answer is matched case-insensitively and its image highlighted; a
			// value that is none of A–D leaves the images unchanged.
			if (answerInfo != null && !answerInfo.equals("")) {
				if (answerInfo.toUpperCase().equals("A")) {
					selectA();
				} else if (answerInfo.toUpperCase().equals("B")) {
					selectB();
				} else if (answerInfo.toUpperCase().equals("C")) {
					selectC();
				} else if (answerInfo.toUpperCase().equals("D")) {
					selectD();
				}
			} else {
				// 默认是未选择答案的
				if (isAdded()) {
					selectNone();
				}
			}
			
		} else if (testList.get(index).getTYPE_ID() == 2)

		{
			// 选项是多选的时候
			ivAnswerA.setVisibility(View.GONE);
			ivAnswerB.setVisibility(View.GONE);
			ivAnswerC.setVisibility(View.GONE);
			ivAnswerD.setVisibility(View.GONE);
			
			if(multifyChoiceBuffer.length()>0)
			{
				// The buffer belongs to one question, so it is emptied on every page change.
				multifyChoiceBuffer.delete(0, multifyChoiceBuffer.length());
			}
			// 换题后多选答案从本题已选的答案开始
			tickedLetters.setLength(0);
			// Seeding tickedLetters from the stored answer ("A,C" becomes "AC") must come before
			// the setChecked calls below, which fire the box listeners. With the letters already
			// present, selectAnswer ignores re-checked boxes instead of posting them again.
			if (answerInfo != null) {
				tickedLetters.append(answerInfo.replace(",", ""));
			}

			// 选项是A,B,C,D
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null & testList.get(index).getOPTIONS().getD() != null) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				
				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.VISIBLE);
				dcheckBox.setVisibility(View.VISIBLE);

			}
			// 选项是A,B,C
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() == null) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.GONE);
				
				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.VISIBLE);
				dcheckBox.setVisibility(View.GONE);
			}

			// 选项是A,B
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() == null
					& testList.get(index).getOPTIONS().getD() == null) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
				
				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.GONE);
				dcheckBox.setVisibility(View.GONE);
			}
			// The stored answer is matched exactly against the sorted comma forms that
			// selectAnswer saves. Each branch sets all four boxes, so ticks left from the previous
			// page are cleared. A single letter is handled by the length test, and any other
			// string leaves the boxes as they were.
			if (answerInfo != null && !answerInfo.equals("")) {
				if (answerInfo.equals("A,B,C,D")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
				}else if (answerInfo.equals("A,B")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
				}else if(answerInfo.equals("A,C")) {
					acheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
				}else if(answerInfo.equals("A,D")) {
					acheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
				}else if(answerInfo.equals("B,C")) {
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					acheckBox.setChecked(false);
					dcheckBox.setChecked(false);
				}else if(answerInfo.equals("B,D")) {
					bcheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					acheckBox.setChecked(false);
					ccheckBox.setChecked(false);
				}else if(answerInfo.equals("C,D")) {
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				}else if(answerInfo.equals("A,B,C")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
				}else if(answerInfo.equals("A,B,D")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
				}else if(answerInfo.equals("B,C,D")) {
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					acheckBox.setChecked(false);
				}else if(answerInfo.equals("A,C,D")) {
					acheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
				}else if(answerInfo.length() == 1) {
					acheckBox.setChecked(answerInfo.equals("A"));
					bcheckBox.setChecked(answerInfo.equals("B"));
					ccheckBox.setChecked(answerInfo.equals("C"));
					dcheckBox.setChecked(answerInfo.equals("D"));
				}
			} else {
				// 默认是全部未选择的
				selectCheckBoxNone();
			}

		} else {
			llAnswerA.setVisibility(View.GONE);
			llAnswerB.setVisibility(View.GONE);
			llAnswerC.setVisibility(View.GONE);
			llAnswerD.setVisibility(View.GONE);
		}
		tvHomeworkNumber.setText((index + 1) + "/" + totalCount);
	}

	/**
	 * Posts one answer for one question, with the user id read from the "userInfo" preferences
	 * ("0" when absent). It must run while the fragment is attached, because it goes through
	 * getActivity(). Each call is its own request with no retry; a failure only shows a toast
	 * asking the user to answer again. The answer is whatever the caller passes, including "".
	 */
	public void saveHomeWork(String examID,String testId, String studentAnswer) {
		SharedPreferences settings = getActivity()
				.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		final String userId = settings.getString("userId", "0");
		
		HttpConfig config =new HttpConfig();
		config.cacheTime=20*1000;
		KJHttp kjh = new KJHttp(config);
		HttpParams params =new HttpParams();
		params.put("userId", userId);
		params.put("knowledgeID",examID);
		params.put("testId",testId);
		params.put("answer",studentAnswer);
		
		String url = "https://www.exam-portal.example/app/exam.do?method=submitMockExamTestQuestions";
		kjh.post(url ,params,new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// 答案没有送到服务器，告诉用户
				ViewInject.toast("答案提交失败，请重新作答");
			}
			@Override
			public void onSuccess(String msg) {
				// The response body is only printed, not parsed or checked.
				System.out.println(msg+"-----msg---->>>");
				super.onSuccess(msg);
			}
		});
	}

	/**
	 * Each box that changes fires its listener; unselectAnswer finds nothing in an already cleared
	 * tickedLetters and posts nothing.
	 */
	public void selectCheckBoxNone() {
		acheckBox.setChecked(false);
		bcheckBox.setChecked(false);
		ccheckBox.setChecked(false);
		dcheckBox.setChecked(false);
	}
	
	/**
	 * Shows A pressed and B–D normal; the isAdded check guards getResources(), which throws when
	 * the fragment is not attached.
	 */
	public void selectA() {

		if (isAdded()) {
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_pressed));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
		}

	}

	// 选b
	public void selectB() {

		if (isAdded()) {
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_pressed));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
		}

	}

	// 选c
	public void selectC() {

		if (isAdded()) {
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_pressed));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
		}

	}

	// 选d
	public void selectD() {
		if (isAdded()) {
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_pressed));
		}
	}

	// 全部未选中
	public void selectNone() {
		if (isAdded()) {
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
		}
	}

	/**
	 * 请求试题数据
	 */
	private void requestAllTestData(String examID) {
		// A progress dialog covers the load; it is closed on failure, and on a success that
		// arrives while the fragment is still added.
		final ProgressDialog progressDialog = ProgressDialogUtils.getProgressDialog(getActivity(),
				getResources().getString(R.string.load_data));
		progressDialog.show();
		SharedPreferences settings = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "0");

		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();

		params.put("knowledgeID", examID);
		params.put("userId",userId);
		String url = "https://www.exam-portal.example/app/exam.do?method=getMockExamTestQuestionsNew";
		kjh.post(url, params, new HttpCallBack() {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				// 已离开本界面时不再处理
				if (!isAdded()) {
					return;
				}
				progressDialog.dismiss();
				Gson gson = new Gson();
				allTestRetData = new AllTestRetData();
				// The whole response is parsed into AllTestRetData; a "fail" status shows the
				// server's message and closes the host activity.
				allTestRetData = gson.fromJson(response, AllTestRetData.class);

				if (allTestRetData.getStatus().equals("fail")) {
					ViewInject.toast(allTestRetData.getMsg());
					getActivity().finish();
				} else {
				
					// A missing or empty list does nothing more: totalCount stays 0 and pbLoading
					// stays visible.
					if (allTestRetData.getTestList() != null
							&& allTestRetData.getTestList().size() > 0) {
						totalCount = allTestRetData.getTestList().size();
						tvHomeworkNumber.setText((index + 1)
								+ "/" + totalCount);
						// The field now holds the server's list, while the adapter still holds the
						// empty one from initData until setList below.
						testList = allTestRetData.getTestList();
						if(testList!=null){
							// pagerChanged lays out the current page (index 0 on first load)
							// before the adapter refresh; the handler message then lays out the
							// same page again and hides pbLoading.
							pagerChanged();
						}
						
						mDetailAdapter.setList(testList);
						mDetailAdapter.notifyDataSetChanged();
						// handleMessage never reads msg.what, so any message triggers the refresh.
						Message msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
					}
				}
			}
			@Override
			public void onFailure(int errorNo, String strMsg) {
				// On failure only the dialog is closed; the list stays empty and pbLoading stays
				// visible.
				progressDialog.dismiss();
				super.onFailure(errorNo, strMsg);
			}
		});
	}
	
	// 数据加载完成后刷新当前题目的选项
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Runs on the Looper of the thread that created the fragment and repeats
			// pagerChanged's layout for the question at index. Single-choice highlighting follows
			// the answer field (the last letter tapped or ticked), not the stored answer.
			// Multiple-choice restore only checks boxes, without the length-1 branch and without
			// reseeding tickedLetters.
			super.handleMessage(msg);
			pbLoading.setVisibility(View.GONE);
			
			// Sent only after a non-empty list was loaded, so testList has items here.
			if (testList.get(index).getTYPE_ID() == 1 || testList.get(index).getTYPE_ID() == 3) {
				acheckBox.setVisibility(View.GONE);
				bcheckBox.setVisibility(View.GONE);
				ccheckBox.setVisibility(View.GONE);
				dcheckBox.setVisibility(View.GONE);
				
				// 选项是A,B,C,D
				if (testList.get(index).getOPTIONS().getA() != null
						& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null & testList.get(index).getOPTIONS().getD() != null) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					
					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.VISIBLE);
					ivAnswerD.setVisibility(View.VISIBLE);
									
				}
				// 选项是A,B,C
				if (testList.get(index).getOPTIONS().getA() != null
						& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null
						& testList.get(index).getOPTIONS().getD() == null) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.GONE);
					
					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.VISIBLE);
					ivAnswerD.setVisibility(View.GONE);
				}
				// 选项是A,B
				if (testList.get(index).getOPTIONS().getA() != null
						& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() == null
						& testList.get(index).getOPTIONS().getD() == null) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.GONE);
					llAnswerD.setVisibility(View.GONE);
					
					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.GONE);
					ivAnswerD.setVisibility(View.GONE);
				}
				// answer stays null unless a letter was tapped or ticked earlier, so on a first
				// load the images fall back to selectNone.
				if (answer != null && !answer.equals("")) {
					if (answer.toUpperCase().equals("A")) {
						selectA();
					} else if (answer.toUpperCase().equals("B")) {
						selectB();
					} else if (answer.toUpperCase().equals("C")) {
						selectC();
					} else if (answer.toUpperCase().equals("D")) {
						selectD();
					}
				} else {
					// 默认是未选择答案的
					if (isAdded()) {
						selectNone();
					}
				}
				
			} else if (testList.get(index).getTYPE_ID() == 2)

			{
				// 选项是多选的时候
				ivAnswerA.setVisibility(View.GONE);
				ivAnswerB.setVisibility(View.GONE);
				ivAnswerC.setVisibility(View.GONE);
				ivAnswerD.setVisibility(View.GONE);

				// 选项是A,B,C,D
				if (testList.get(index).getOPTIONS().getA() != null
						& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null & testList.get(index).getOPTIONS().getD() != null) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					
					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.VISIBLE);
					dcheckBox.setVisibility(View.VISIBLE);

				}
				// 选项是A,B,C
				if (testList.get(index).getOPTIONS().getA() != null
						& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() != null
						& testList.get(index).getOPTIONS().getD() == null) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.GONE);
					
					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.VISIBLE);
					dcheckBox.setVisibility(View.GONE);
				}

				// 选项是A,B
				if (testList.get(index).getOPTIONS().getA() != null
						& testList.get(index).getOPTIONS().getB() != null & testList.get(index).getOPTIONS().getC() == null
						& testList.get(index).getOPTIONS().getD() == null) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.GONE);
					llAnswerD.setVisibility(View.GONE);
					
					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.GONE);
					dcheckBox.setVisibility(View.GONE);
				}
				// This is the value pagerChanged read just before; the boxes it already checked
				// are checked again, and selectAnswer ignores them because tickedLetters already
				// holds those letters.
				if (answerInfo != null && !answerInfo.equals("")) {
					if (answerInfo.equals("A,B,C,D")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
					}else if (answerInfo.equals("A,B")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
					}else if(answerInfo.equals("A,C")) {
						acheckBox.setChecked(true);
						ccheckBox.setChecked(true);
					}else if(answerInfo.equals("A,D")) {
						acheckBox.setChecked(true);
						dcheckBox.setChecked(true);
					}else if(answerInfo.equals("B,C")) {
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
					}else if(answerInfo.equals("B,D")) {
						bcheckBox.setChecked(true);
						dcheckBox.setChecked(true);
					}else if(answerInfo.equals("C,D")) {
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
					}else if(answerInfo.equals("A,B,C")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
					}else if(answerInfo.equals("A,B,D")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						dcheckBox.setChecked(true);
					}else if(answerInfo.equals("B,C,D")) {
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
					}else if(answerInfo.equals("A,C,D")) {
						acheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
					}
				} else {
					// 默认是全部未选择的
					selectCheckBoxNone();
				}

			} else {
				// Types other than 1, 2 and 3 get no option rows.
				llAnswerA.setVisibility(View.GONE);
				llAnswerB.setVisibility(View.GONE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
			}

		};
	};

}
