/*
 * Loads the question list of one exam over HTTP, shows the questions one per ViewPager page and
 * keeps the answer controls and the activity's shared answer record in step with the visible
 * question. onCreateView runs initData, which reads the exam id, creates an empty list and the
 * pager adapter and starts the request, and then initWidget, which binds the views and installs
 * every listener. When a non-empty response arrives, its list replaces testList, pagerChanged
 * draws the question at index, the adapter gets the new list, and a message makes the handler hide
 * the loader and draw the same question again. Page changes write index before anything is
 * redrawn, and code that ticks boxes raises restoring first so the box listeners ignore it.
 * saveHomeWork is a separate public call that posts one answer string to the server.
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
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.gson.Gson;
import com.tallenia.R;
import com.tallenia.activity.UnitedthePapersActivity;
import com.tallenia.adapter.CourseHomeworkDetailAdapter;
import com.tallenia.bean.CourseDetailTestData;
import com.tallenia.bean.CourseDetailTestRetData;
import com.tallenia.util.CommonMethod;
import com.tallenia.util.ProgressDialogUtils;

import java.util.ArrayList;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 
 * 答题的fragment
 * 
 *
 * Homework view: creates the data and adapter, binds the widgets and the answer
 * controls, and then hooks up listeners.
 *
 * Answer page for one question at a time. Checkbox and row taps write the picked letters into the
 * current CourseDetailTestData, then record an "ID answer TYPE_ID" entry in
 * UnitedthePapersActivity.homeWorkMenu.
 *
 * Shows one question of a test at a time and keeps the answer views in step with the question at
 * position index in testList. The option views come in seven parallel groups, A to G: a row
 * layout, an image marker used for single choice and true/false, and a check box used for multiple
 * choice.
 */
public class DoUnitedworkFragment1 extends Fragment {

	protected static final String TAG = "DoCourseDetailworkFragment";

	/**
	 * Public because UnitedthePapersActivity reads it. The handler does not read it, so the number of
	 * drawable questions comes from testList and index, not from this count.
	 *
	 * Number of pages. The next button uses it as its upper bound.
	 *
	 * Denominator of the counter text. requestAllTestData sets it to the size of the list it
	 * loads into testList.
	 *
	 * 该份试卷的总题目数量
	 */
	public int totalCount;

	// 第**题
	private TextView tvHomeworkNumber;
	// 下一题
	private ImageView ivNext;
	// 上一题
	private ImageView ivPrevious;

	/** 复选框 */
	private CheckBox acheckBox, bcheckBox, ccheckBox, dcheckBox, echeckBox,
			fcheckBox, gcheckBox;

	/**
	 * Pager adapter for the question pages. initData builds it on the first, empty testList.
	 * requestAllTestData later hands it the parsed list through setList, because the callback
	 * assigns a new object to testList instead of filling the old one in place.
	 */
	CourseHomeworkDetailAdapter mDetailAdapter;

	/**
	 * Markers for single-choice and type 3 questions. selectA to selectG and selectNone swap their
	 * drawables between the pressed and normal images. For a type 2 question both redraw paths
	 * hide them and show the check boxes instead.
	 */
	private ImageView ivAnswerA, ivAnswerB, ivAnswerC, ivAnswerD, ivAnswerE,
			ivAnswerF, ivAnswerG;
	// 选项
	// 最多7个选项
	private LinearLayout llAnswerA, llAnswerB, llAnswerC, llAnswerD, llAnswerE,
			llAnswerF, llAnswerG;
	// 加载条
	ProgressBar pbLoading;
	/**
	 * One page per question. Its onPageSelected callback is the only place in this class that
	 * changes index after start-up, for swipes and for the arrow buttons alike, since the buttons
	 * only call setCurrentItem.
	 */
	private ViewPager vpHomework;
	private StringBuffer multifyChoiceBuffer = new StringBuffer();
	private StringBuffer multifyChoiceBuffer1 = new StringBuffer();
	/**
	 * Parsed response of the question request. In the shown code only its test list is read, and
	 * only inside the success callback that fills it.
	 */
	CourseDetailTestRetData allTestRetData;
	/** 存放数组 */
	ArrayList<CourseDetailTestData> testList;
	/**
	 * Stored answer for the current question, as option letters. Both null and "" count as
	 * unanswered. The handler reads it on every message, so it must be set before the message is
	 * sent.
	 *
	 * Answer for the current question, rebuilt by pagerChanged. It is only overwritten while
	 * testList is non-empty, so with an empty list it keeps the previous question's value.
	 */
	String answerInfo = "";
	/** 存放答案 */
	String answer;
	/** 请求类 */
	HttpConfig config;
	/** 存放数据 */
	String info = "";

	ProgressDialog mProgressDialog;
	/**
	 * 单选缓存区
	 */
	private StringBuffer singleChoiceBuffer = new StringBuffer();

	// 考试或者作业id
	String examId;

	/** 记录当前位置 */
	/**
	 * Position in testList of the question being drawn. The handler reads it when the message is
	 * handled, not when it is sent, so changing it in between redraws whichever question index
	 * points to by then.
	 *
	 * Position of the current question in testList, from 0. The counter text shows it plus one.
	 */
	int index;

	/** 恢复已存答案时为true：代码勾选复选框不触发答题 */
	boolean restoring;

	/**
	 * Root of the inflated layout. initWidget looks up every widget under it, so it has to be set
	 * before initWidget runs.
	 */
	View view;

	/**
	 * initData has to run before initWidget: it creates mDetailAdapter, and initWidget hands that
	 * adapter to the pager, which would otherwise receive null. The request that initData starts
	 * answers later through a callback that writes to tvHomeworkNumber and the answer views, and
	 * those are bound by initWidget.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout's root gets no layout parameters from the
		// container. The fragment machinery attaches the returned view itself.
		view = inflater.inflate(R.layout.frag_do_homework, null);
		initData();
		initWidget();
		return view;
	}

	/**
	 * Prepares the data side before any view exists. The empty list is created before the adapter
	 * so the adapter starts out with a non-null list, and the request goes out last, once the list
	 * and adapter that its callback updates are in place.
	 */
	private void initData() {
		config = new HttpConfig();
		Bundle bundle = getArguments();
		if (bundle != null) {
			// The second argument is the fallback when the key is missing: the field's own value,
			// which is still null on a freshly created fragment. Without arguments,
			// requestAllTestData then receives null as the exam id.
			examId = bundle.getString("eId", examId);
		}
		// Stays empty until a successful response arrives. selectAnswer checks its size first, so
		// taps made while loading, or after a failed or empty load, store nothing.
		testList = new ArrayList<CourseDetailTestData>();
		// Built on the empty list. The response callback later passes it the loaded list through
		// setList and calls notifyDataSetChanged.
		mDetailAdapter = new CourseHomeworkDetailAdapter(getActivity(),
				testList);
		// 请求网络
		requestAllTestData(examId);
	}

	/**
	 * Binds the widgets from view in three groups of seven, rows, images and check boxes, each
	 * from A to G. The listeners and both redraw paths tie a letter, its row, its image and its
	 * box together by field name, so a letter's three fields must refer to the same option.
	 */
	private void initWidget() {
		vpHomework = (ViewPager) view.findViewById(R.id.vp_homework);
		vpHomework.setAdapter(mDetailAdapter);
		// The handler is the only code here that hides it. After a failed or empty load it keeps
		// whatever visibility the layout gave it.
		pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
		ivNext = (ImageView) view.findViewById(R.id.iv_next);
		ivPrevious = (ImageView) view.findViewById(R.id.iv_previous);
		tvHomeworkNumber = (TextView) view
				.findViewById(R.id.tv_homework_number);

		llAnswerA = (LinearLayout) view.findViewById(R.id.ll_answer_a);
		llAnswerB = (LinearLayout) view.findViewById(R.id.ll_answer_b);
		llAnswerC = (LinearLayout) view.findViewById(R.id.ll_answer_c);
		llAnswerD = (LinearLayout) view.findViewById(R.id.ll_answer_d);
		llAnswerE = (LinearLayout) view.findViewById(R.id.ll_answer_e);
		llAnswerF = (LinearLayout) view.findViewById(R.id.ll_answer_f);
		llAnswerG = (LinearLayout) view.findViewById(R.id.ll_answer_g);

		ivAnswerA = (ImageView) view.findViewById(R.id.iv_answer_a);
		ivAnswerB = (ImageView) view.findViewById(R.id.iv_answer_b);
		ivAnswerC = (ImageView) view.findViewById(R.id.iv_answer_c);
		ivAnswerD = (ImageView) view.findViewById(R.id.iv_answer_d);
		ivAnswerE = (ImageView) view.findViewById(R.id.iv_answer_e);
		ivAnswerF = (ImageView) view.findViewById(R.id.iv_answer_f);
		ivAnswerG = (ImageView) view.findViewById(R.id.iv_answer_g);

		acheckBox = (CheckBox) view.findViewById(R.id.a_checkBox);
		bcheckBox = (CheckBox) view.findViewById(R.id.b_checkBox);
		ccheckBox = (CheckBox) view.findViewById(R.id.c_checkBox);
		dcheckBox = (CheckBox) view.findViewById(R.id.d_checkBox);
		echeckBox = (CheckBox) view.findViewById(R.id.e_checkBox);
		fcheckBox = (CheckBox) view.findViewById(R.id.f_checkBox);
		gcheckBox = (CheckBox) view.findViewById(R.id.g_checkBox);
		// Listeners are installed last because setListener dereferences every field bound above;
		// calling it earlier would throw NullPointerException on the first unbound widget.
		setListener();
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		// -----------------点击换页-----------------

		// 页面切换监听
		vpHomework.setOnPageChangeListener(new OnPageChangeListener() {

			// Swipes and the arrow buttons both arrive here, since the buttons change the pager's
			// current item. index is written first because pagerChanged reads testList.get(index)
			// for everything it draws.
			@Override
			public void onPageSelected(int position) {
				// 记录当前页
				index = position;
				// 界面切换
				pagerChanged();
			}

			// Neither scroll progress nor scroll state is used; OnPageChangeListener requires both
			// methods, so they stay empty.
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {


			}
		});

		// -----------------点击切换复选框A-----------------
		acheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Checking a box adds its letter through selectAnswer. Unchecking takes the letter
				// out of the stored answer and buffer through unselectAnswer, wherever it sits, so
				// the exact string matches below then find no letter A left to remove.
				// 恢复已存答案时由代码勾选，不是用户操作，不改答案
				if (restoring) return;
				// Checking stores the letter in the answer field before the call; that field then
				// holds the last letter picked by any box or row, not the full answer of the
				// question.
				if (isChecked) {
					answer = "A";
					selectAnswer(answer);
				} else {
					// The chain below reads getSelectedAnswer() afresh at each comparison, so it
					// sees the value unselectAnswer left. When unselectAnswer returned early
					// because the letter with its comma was not in the buffer, it sees the answer
					// as it stood before the tap.
					unselectAnswer("A");
					// 第二个答案A,B或者B,A
					if (testList.get(index).getSelectedAnswer().equals("A,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A")) {
						// delete(0, 2) drops the first letter-and-comma pair of the per-question
						// buffer. With buffer "A,B," that leaves "B,", which matches the answer
						// "B" set just before, plus the trailing comma that selectAnswer's cut
						// expects.
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(0, 2);
						// Appends a new entry and leaves earlier ones of the same question in
						// place. In the shown code, entries of a question are only taken out again
						// by unselectAnswer, once the answer has become empty.
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals(
							"A,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,A")) {
						// Same pattern with C kept: buffer "A,C," loses its first pair and becomes
						// "C,".
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals(
							"A,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,A")) {
						// Same pattern with D kept: buffer "A,D," loses its first pair and becomes
						// "D,".
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					}

					// 第三个答案A,B,C 或 B,A,C 或 B,C,A 或 C,A,B 或 A,C,B 或 C,B,A
					if (testList.get(index).getSelectedAnswer()
							.equals("A,B,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,C,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,A,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,C,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,B,A")) {
						// This chain starts a new if, so it is tested even after a two-letter
						// branch above has run. A two-letter branch leaves a single letter, which
						// can't equal any of these three- or four-letter strings, so at most one
						// of the two chains rewrites the answer. Here "A,B,C," loses its first
						// pair and becomes "B,C,".
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
					// 第三个答案A,B,D 或 B,A,D 或 B,D,A 或 D,A,B 或 A,D,B 或 D,B,A
					else if (testList.get(index).getSelectedAnswer().equals(
							"A,B,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,D,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,A,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,D,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,B,A")) {
						// Only the six orderings listed match; any other string falls through to
						// the next test. Buffer "A,B,D," loses its first pair and becomes "B,D,".
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
					// 第三个答案A,C,D 或 C,A,D 或 C,D,A 或 D,A,C 或 A,D,C 或 D,C,A
					else if (testList.get(index).getSelectedAnswer().equals(
							"A,C,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,A,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,D,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,A,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,D,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,C,A")) {
						// Buffer "A,C,D," loses its first pair and becomes "C,D,", in step with
						// the answer "C,D".
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
					// 第四个答案A,B,C,D 或 A,B,D,C 或 B,A,D,C 或 B,A,C,D 或 C,B,A,D 或 C,B,D,A 或 D,B,A,C 或 D,B,C,A 或 A,D,B,C 或 A,D,C,B 或 D,C,B,A
					// 或 D,C,A,B 或 D,A,C,B 或D,A,B,C 或 B,C,D,A
					else if (testList.get(index).getSelectedAnswer().equals(
							"A,B,C,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,B,D,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A,D,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A,C,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,B,A,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,B,D,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,B,A,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,B,C,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,D,B,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,D,C,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,C,B,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,C,A,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,A,C,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,A,B,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,C,D,A")) {

						// The fifteen four-letter strings listed above map to "B,C,D". Buffer
						// "A,B,C,D," loses its first pair to give "B,C,D,". An ordering of A to D
						// that is not in the list matches nothing, and the answer stays as
						// unselectAnswer left it.
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
				}

			}
		});

		// -----------------点击切换复选框B-----------------
		bcheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// Same scheme as box A, with B removed.
				if (restoring) return;
				// Checking B follows the same path as box A: the shared answer field gets the
				// letter and selectAnswer stores it according to the question type.
				if (isChecked) {
					answer = "B";

					selectAnswer(answer);
				} else {
					unselectAnswer("B");
					// 第二个答案A,B或者B,A
					if (testList.get(index).getSelectedAnswer().equals("A,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A")) {
						// delete(1, 3) removes the comma after the first letter and the letter
						// after it: "A,B," becomes "A,", which matches the answer "A".
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					} else if (testList.get(index).getSelectedAnswer().equals(
							"B,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,B")) {
						// Buffer "B,C," loses its leading pair and becomes "C,".
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals(
							"B,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,B")) {
						// Buffer "B,D," loses its leading pair and becomes "D,".
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
					// Splits the longer answers on whether the answer is one of the four orderings
					// of B, C and D listed here. Those go to the else branch, which keeps C and D;
					// everything else is tried against the A-B-D list and then the four-letter
					// list.
					if (!testList.get(index).getSelectedAnswer()
							.equals("B,C,D")
							&& !testList.get(index).getSelectedAnswer().equals(
									"B,D,C")
							&& !testList.get(index).getSelectedAnswer().equals(
									"C,B,D")
							&& !testList.get(index).getSelectedAnswer().equals(
									"C,D,B")) {
						// 第三个答案A,B,D 或 B,A,D 或 B,D,A 或 D,A,B 或 A,D,B 或 D,B,A
						if (testList.get(index).getSelectedAnswer().equals(
								"A,B,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,A,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,D,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,A,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,D,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,B,A")) {
							// delete(2, 4) removes the second pair: "A,B,D," becomes "A,D,",
							// matching the answer "A,D".
							testList.get(index).setSelectedAnswer("A,D");
							testList.get(index).getBuffer().delete(2, 4);
							UnitedthePapersActivity.homeWorkMenu
							.add(testList.get(index).getID()
									+ " "
									+ testList.get(index).getSelectedAnswer()
									+ " " + testList.get(index).getTYPE_ID());

						}
						// 第四个答案A,B,C,D 或 A,B,D,C 或 B,A,D,C 或 B,A,C,D 或 C,B,A,D 或 C,B,D,A 或 D,B,A,C 或 D,B,C,A 或 A,D,B,C 或 A,D,C,B 或 D,C,B,A
						// 或 D,C,A,B 或 D,A,C,B 或D,A,B,C 或 B,C,D,A
						else if (testList.get(index).getSelectedAnswer().equals(
								"A,B,C,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,B,D,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,A,D,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,A,C,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("C,B,A,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("C,B,D,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,B,A,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,B,C,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,D,B,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,D,C,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,C,B,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,C,A,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,A,C,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,A,B,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,C,D,A")) {

							// Four-letter answers from the list become "A,C,D". Buffer "A,B,C,D,"
							// loses its second pair, "B,", and becomes "A,C,D,".
							testList.get(index).setSelectedAnswer("A,C,D");
							testList.get(index).getBuffer().delete(2, 4);
							UnitedthePapersActivity.homeWorkMenu
							.add(testList.get(index).getID()
									+ " "
									+ testList.get(index).getSelectedAnswer()
									+ " " + testList.get(index).getTYPE_ID());

						}
					} else {
						// Reached for the four listed B-C-D orderings only. Buffer "B,C,D," loses
						// its leading pair and becomes "C,D,".
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
					// 第三个答案A,B,C 或 B,A,C 或 B,C,A 或 C,A,B 或 A,C,B 或 C,B,A
					if (testList.get(index).getSelectedAnswer()
							.equals("A,B,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,C,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,A,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,C,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,B,A")) {
						// Tested after the block above may have rewritten the answer. That block
						// can leave "A,D", "A,C,D" or "C,D", none of which is an ordering of A, B
						// and C, so the two blocks never both apply. Buffer "A,B,C," loses "B,"
						// and becomes "A,C,".
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(2, 4);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
				}

			}
		});

		// -----------------点击切换复选框C-----------------
		ccheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (restoring) return;
				if (isChecked) {
					// Box C enters selectAnswer the same way as A and B. On a single-choice
					// question the box is hidden by the redraw code, so this path is reached for
					// type 2 questions in normal use.
					answer = "C";

					selectAnswer(answer);
				} else {
					// After this call come a two-letter chain, a nested test on the B-C-D
					// orderings with an A-C-D list and a four-letter list inside it, and last an
					// A-B-C list, each reading the answer as the step before left it.
					unselectAnswer("C");
					// 第二个答案A,C或者C,A
					if (testList.get(index).getSelectedAnswer().equals("A,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,A")) {
						// delete(1, 3) removes ",C" from "A,C,", leaving "A,", which matches the
						// answer "A".
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					} else if (testList.get(index).getSelectedAnswer().equals(
							"B,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,B")) {
						// Buffer "B,C," loses ",C" and becomes "B,".
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(1, 3);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					} else if (testList.get(index).getSelectedAnswer().equals(
							"C,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,C")) {
						// Buffer "C,D," loses its leading pair and becomes "D,".
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					}
					// 第三个答案B,C,D 或 B,D,C 或 C,B,D 或 C,D,B
					if (!testList.get(index).getSelectedAnswer()
							.equals("B,C,D")
							&& !testList.get(index).getSelectedAnswer().equals(
									"B,D,C")
							&& !testList.get(index).getSelectedAnswer().equals(
									"C,B,D")
							&& !testList.get(index).getSelectedAnswer().equals(
									"C,D,B")) {
						// 第三个答案A,C,D 或 C,A,D 或 C,D,A 或 D,A,C 或 A,D,C 或 D,C,A
						if (testList.get(index).getSelectedAnswer().equals(
								"A,C,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("C,A,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("C,D,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,A,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,D,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,C,A")) {
							// Buffer "A,C,D," loses its second pair, "C,", and becomes "A,D,".
							testList.get(index).setSelectedAnswer("A,D");
							testList.get(index).getBuffer().delete(2, 4);
							UnitedthePapersActivity.homeWorkMenu
							.add(testList.get(index).getID()
									+ " "
									+ testList.get(index).getSelectedAnswer()
									+ " " + testList.get(index).getTYPE_ID());

						}
						// 第四个答案A,B,C,D 或 A,B,D,C 或 B,A,D,C 或 B,A,C,D 或 C,B,A,D 或 C,B,D,A 或 D,B,A,C 或 D,B,C,A 或 A,D,B,C 或 A,D,C,B 或 D,C,B,A
						// 或 D,C,A,B 或 D,A,C,B 或D,A,B,C 或 B,C,D,A
						else if (testList.get(index).getSelectedAnswer().equals(
								"A,B,C,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,B,D,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,A,D,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,A,C,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("C,B,A,D")
								|| testList.get(index).getSelectedAnswer()
										.equals("C,B,D,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,B,A,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,B,C,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,D,B,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("A,D,C,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,C,B,A")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,C,A,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,A,C,B")
								|| testList.get(index).getSelectedAnswer()
										.equals("D,A,B,C")
								|| testList.get(index).getSelectedAnswer()
										.equals("B,C,D,A")) {

							// delete(4, 6) removes the third pair: "A,B,C,D," becomes "A,B,D,", in
							// step with the answer "A,B,D".
							testList.get(index).setSelectedAnswer("A,B,D");
							testList.get(index).getBuffer().delete(4, 6);
							UnitedthePapersActivity.homeWorkMenu
							.add(testList.get(index).getID()
									+ " "
									+ testList.get(index).getSelectedAnswer()
									+ " " + testList.get(index).getTYPE_ID());

						}
					} else {
						// The else branch handles the four B-C-D orderings. Buffer "B,C,D," loses
						// "C," and becomes "B,D,".
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(2, 4);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					}

					// 第三个答案A,B,C 或 B,A,C 或 B,C,A 或 C,A,B 或 A,C,B 或 C,B,A
					if (testList.get(index).getSelectedAnswer()
							.equals("A,B,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,A,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"B,C,A")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,A,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"A,C,B")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,B,A")) {
						// delete(3, 5) removes the comma before the last letter and that letter:
						// "A,B,C," becomes "A,B,", matching "A,B" once selectAnswer's later cut
						// drops the final comma.
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					}
				}

			}
		});
		// -----------------点击切换复选框D-----------------
		dcheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (restoring) return;
				if (isChecked) {
					// Box D is the last box with its own rewrite chains; E, F and G only go
					// through selectAnswer and unselectAnswer.
					answer = "D";
					selectAnswer(answer);
				} else {
					// After this call the two-letter chain runs, then a nested test: B-C-D
					// orderings go to the outer else, A-C-D orderings to the inner else, and the
					// remaining answers are tried against the A-B-D list and the four-letter list.
					unselectAnswer("D");
					// 第二个答案A,D或者D,A
					if (testList.get(index).getSelectedAnswer().equals("A,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,A")) {
						// delete(1, 3) turns "A,D," into "A,".
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					} else if (testList.get(index).getSelectedAnswer().equals(
							"D,C")
							|| testList.get(index).getSelectedAnswer().equals(
									"C,D")) {
						// Buffer "C,D," loses ",D" and becomes "C,".
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(1, 3);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());

					} else if (testList.get(index).getSelectedAnswer().equals(
							"B,D")
							|| testList.get(index).getSelectedAnswer().equals(
									"D,B")) {
						// Buffer "B,D," loses ",D" and becomes "B,".
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(1, 3);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					}

					// 第三个答案B,C,D 或 B,D,C 或 C,B,D 或 C,D,B
					if (!testList.get(index).getSelectedAnswer()
							.equals("B,C,D")
							&& !testList.get(index).getSelectedAnswer().equals(
									"B,D,C")
							&& !testList.get(index).getSelectedAnswer().equals(
									"C,B,D")
							&& !testList.get(index).getSelectedAnswer().equals(
									"C,D,B")) {
						// 第三个答案A,C,D 或 C,A,D 或 C,D,A 或 D,A,C 或 A,D,C 或 D,C,A
						if (!testList.get(index).getSelectedAnswer()
								.equals("A,C,D")
								&& !testList.get(index).getSelectedAnswer()
										.equals("C,A,D")
								&& !testList.get(index).getSelectedAnswer()
										.equals("C,D,A")
								&& !testList.get(index).getSelectedAnswer()
										.equals("D,A,C")
								&& !testList.get(index).getSelectedAnswer()
										.equals("A,D,C")
								&& !testList.get(index).getSelectedAnswer()
										.equals("D,C,A")) {
							// 第三个答案A,B,D 或 B,A,D 或 B,D,A 或 D,A,B 或 A,D,B 或 D,B,A
							if (testList.get(index).getSelectedAnswer().equals(
									"A,B,D")
									|| testList.get(index).getSelectedAnswer()
											.equals("B,A,D")
									|| testList.get(index).getSelectedAnswer()
											.equals("B,D,A")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,A,B")
									|| testList.get(index).getSelectedAnswer()
											.equals("A,D,B")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,B,A")) {
								// delete(3, 5) removes ",D" from "A,B,D,", leaving "A,B,".
								testList.get(index).setSelectedAnswer("A,B");
								testList.get(index).getBuffer().delete(3, 5);
								UnitedthePapersActivity.homeWorkMenu
								.add(testList.get(index).getID()
										+ " "
										+ testList.get(index)
												.getSelectedAnswer()
										+ " "
										+ testList.get(index).getTYPE_ID());

							}
							// 第四个答案A,B,C,D 或 A,B,D,C 或 B,A,D,C 或 B,A,C,D 或 C,B,A,D 或 C,B,D,A 或 D,B,A,C 或 D,B,C,A 或 A,D,B,C 或 A,D,C,B 或 D,C,B,A
							// 或 D,C,A,B 或 D,A,C,B 或D,A,B,C 或 B,C,D,A
							else if (testList.get(index).getSelectedAnswer()
									.equals("A,B,C,D")
									|| testList.get(index).getSelectedAnswer()
											.equals("A,B,D,C")
									|| testList.get(index).getSelectedAnswer()
											.equals("B,A,D,C")
									|| testList.get(index).getSelectedAnswer()
											.equals("B,A,C,D")
									|| testList.get(index).getSelectedAnswer()
											.equals("C,B,A,D")
									|| testList.get(index).getSelectedAnswer()
											.equals("C,B,D,A")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,B,A,C")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,B,C,A")
									|| testList.get(index).getSelectedAnswer()
											.equals("A,D,B,C")
									|| testList.get(index).getSelectedAnswer()
											.equals("A,D,C,B")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,C,B,A")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,C,A,B")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,A,C,B")
									|| testList.get(index).getSelectedAnswer()
											.equals("D,A,B,C")
									|| testList.get(index).getSelectedAnswer()
											.equals("B,C,D,A")) {

								// delete(5, 7) removes the comma before the last letter and that
								// letter: "A,B,C,D," becomes "A,B,C,".
								testList.get(index).setSelectedAnswer("A,B,C");
								testList.get(index).getBuffer().delete(5, 7);
								UnitedthePapersActivity.homeWorkMenu
								.add(testList.get(index).getID()
										+ " "
										+ testList.get(index)
												.getSelectedAnswer()
										+ " "
										+ testList.get(index).getTYPE_ID());

							}

						} else {
							// Inner else: the answer is one of the A-C-D orderings listed. Buffer
							// "A,C,D," loses ",D" and becomes "A,C,".
							testList.get(index).setSelectedAnswer("A,C");
							testList.get(index).getBuffer().delete(3, 5);
							UnitedthePapersActivity.homeWorkMenu
							.add(testList.get(index).getID()
									+ " "
									+ testList.get(index).getSelectedAnswer()
									+ " " + testList.get(index).getTYPE_ID());

						}
					} else {
						// Outer else: the answer is one of the four B-C-D orderings. Buffer
						// "B,C,D," loses ",D" and becomes "B,C,".
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(3, 5);
						UnitedthePapersActivity.homeWorkMenu
						.add(testList.get(index).getID()
								+ " "
								+ testList.get(index).getSelectedAnswer()
								+ " " + testList.get(index).getTYPE_ID());
					}

				}

			}
		});

		// -----------------点击切换复选框E-----------------
		echeckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// E, F and G have no exact-match chains: unchecking them only goes through
				// unselectAnswer.
				if (restoring) return;
				// selectAnswer decides from the question type how the letter is kept: on a type 1
				// or 3 question it replaces the answer, on a type 2 question it is appended if not
				// yet present.
				if (isChecked) {
					answer = "E";
					selectAnswer(answer);
				} else {
					unselectAnswer("E");
				}

			}
		});
		// -----------------点击切换复选框F-----------------
		fcheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (restoring) return;
				// Same path as box E for letter F.
				if (isChecked) {
					answer = "F";
					selectAnswer(answer);
				} else {
					unselectAnswer("F");
				}

			}
		});
		// -----------------点击切换复选框G-----------------
		gcheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (restoring) return;
				// Same path as box E for letter G.
				if (isChecked) {
					answer = "G";
					selectAnswer(answer);
				} else {
					unselectAnswer("G");
				}

			}
		});
		// -----------------点击切换选项-----------------

		llAnswerA.setOnClickListener(new OnClickListener() {
			// A row tap first marks A's image and then stores the pick. selectA only changes
			// images, so on a type 2 question, where the images are hidden, the tap adds A through
			// selectAnswer but leaves box A as it was.
			@Override
			public void onClick(View v) {
				selectA();
				answer = "A";
				selectAnswer(answer);

			}
		});
		llAnswerB.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same as row A for letter B: image first, then the stored answer.
				selectB();
				answer = "B";
				selectAnswer(answer);

			}
		});
		llAnswerC.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same as row A for letter C.
				selectC();
				answer = "C";
				selectAnswer(answer);

			}
		});
		llAnswerD.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same as row A for letter D.
				selectD();
				answer = "D";
				selectAnswer(answer);

			}
		});
		// Rows E to G work like row A. When the visibility blocks have set a row to GONE it
		// receives no taps, so its letter can't be picked that way.
		llAnswerE.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectE();
				answer = "E";
				selectAnswer(answer);

			}
		});
		llAnswerF.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectF();
				answer = "F";
				selectAnswer(answer);


			}
		});

		llAnswerG.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				selectG();
				answer = "G";
				selectAnswer(answer);

			}
		});
		// -----------------点击切换按钮-----------------
		// 切换下一页按钮
		ivNext.setOnClickListener(new OnClickListener() {
			// The bound is totalCount from the loaded list: with five questions, index 4 gives 5 <
			// 5, false, and the pager stays on the last page. index itself is not changed here;
			// setCurrentItem leads to onPageSelected, which updates it and redraws.
			@Override
			public void onClick(View v) {
				if ((index + 1) < totalCount) {
					vpHomework.setCurrentItem(index + 1);
				}
			}
		});
		// 切换上一页按钮
		ivPrevious.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// At index 0 this asks for item -1; ViewPager clamps it to the first page, which
				// is already shown, so no page change and no redraw follow.
				vpHomework.setCurrentItem(index - 1);

			}
		});
	}

	/**
	 * 选择设置选项
	 */
	private void selectAnswer(String answerSelect) {

		// Before the list has loaded, or after an empty or failed load, there is no question to
		// store into and the call does nothing.
		if (testList.size() > 0) {
			// Types 1 and 3 keep one letter. They share singleChoiceBuffer, a single buffer for
			// the whole fragment, not the per-question buffer that type 2 uses. A type value other
			// than 1, 2 or 3 stores nothing.
			if (testList.get(index).getTYPE_ID() == 1 || testList.get(index).getTYPE_ID() == 3) {

				// Both branches end with the buffer holding only the new letter; the test just
				// decides whether old content is cleared first. Example: buffer "B", tap C; delete
				// leaves nothing, append gives "C", and "C" becomes the answer.
				if (singleChoiceBuffer.length() > 0) {

					singleChoiceBuffer.delete(0, singleChoiceBuffer.length());
					singleChoiceBuffer.append(answerSelect);
					testList.get(index).setSelectedAnswer(
							singleChoiceBuffer.toString());



					// The entry is built from the buffer text, which at this point equals the
					// answer just stored.
					UnitedthePapersActivity.homeWorkMenu
					.add(testList.get(index).getID() + " "
							+ singleChoiceBuffer.toString() + " "
							+ testList.get(index).getTYPE_ID());
				} else {

					singleChoiceBuffer.append(answerSelect);
					testList.get(index).setSelectedAnswer(
							singleChoiceBuffer.toString());


					UnitedthePapersActivity.homeWorkMenu
					.add(testList.get(index).getID() + " "
							+ singleChoiceBuffer.toString() + " "
							+ testList.get(index).getTYPE_ID());

				}

				// Every pick on a type 1 or 3 question adds the question's PAPER_ID to the
				// activity's paperId, once per call, whether or not the letter changed.
				UnitedthePapersActivity.paperId.add(testList.get(index).getPAPER_ID());
			}


			else if (testList.get(index).getTYPE_ID() == 2) { // 多选
				// The contains test keeps a letter from being added twice: tapping A with buffer
				// "A,C," changes nothing. Letters are kept in tap order, so C then A gives "C,A,".
				if (!testList.get(index).getBuffer().toString().contains(answerSelect))
					testList.get(index).setBuffer(testList.get(index).getBuffer().append(answerSelect + ","));// ===缓冲区
				// Cutting at the last comma drops the trailing one: "C,A," gives "C,A". For a
				// buffer built by this method the letter is present at this point with its comma,
				// so lastIndexOf does not return -1.
				info = testList.get(index).getBuffer()
						.toString()
						.substring(0,
								testList.get(index).getBuffer().lastIndexOf(","));
				// The answer keeps tap order. pagerChanged sorts a copy into answerInfo for
				// display and does not write the sorted form back.
				testList.get(index).setSelectedAnswer(info);
				UnitedthePapersActivity.homeWorkMenu
				.add(testList.get(index).getID() + " "
						+ testList.get(index).getSelectedAnswer() + " "
						+ testList.get(index).getTYPE_ID());

				// As in the single-choice branch, PAPER_ID is added on every call.
				UnitedthePapersActivity.paperId.add(testList.get(index).getPAPER_ID());
			}
		}
	}

	/**
	 * 取消多选题的一个选项：不论该字母在缓冲区哪个位置都去掉，答案随之更新；全部取消后本题算未作答
	 */
	private void unselectAnswer(String answerSelect) {
		// Searching for the letter together with its comma matches one whole entry of a buffer
		// written by selectAnswer, where each entry is one letter and a comma. Example: removing C
		// from "A,C,D," finds it at 2.
		int at = testList.get(index).getBuffer().indexOf(answerSelect + ",");
		// A letter that is not in the buffer returns at once, leaving answer, buffer and
		// homeWorkMenu unchanged.
		if (at < 0) {
			return;
		}
		// Deletes the letter and its comma: "A,C,D," with at = 2 becomes "A,D,".
		testList.get(index).getBuffer().delete(at, at + 2);
		// An empty buffer maps to an empty answer because lastIndexOf would return -1 and
		// substring(0, -1) would throw. Otherwise the trailing comma is cut: "A,D," gives "A,D".
		info = testList.get(index).getBuffer().length() == 0 ? "" : testList.get(index).getBuffer()
				.substring(0, testList.get(index).getBuffer().lastIndexOf(","));
		testList.get(index).setSelectedAnswer(info);
		// A non-empty answer is recorded as a new entry, the same way a pick is.
		if (info.length() > 0) {
			UnitedthePapersActivity.homeWorkMenu.add(testList.get(index).getID() + " " + info + " "
					+ testList.get(index).getTYPE_ID());
		} else {
			// With no letter left, every entry of this question is removed, so none remains for
			// it. The walk runs from the end so that removing an entry does not shift the ones not
			// yet visited. The prefix includes the space after the ID, so for ID 1 an entry "12 A
			// 2" is kept.
			for (int i = UnitedthePapersActivity.homeWorkMenu.size() - 1; i >= 0; i--) {
				if (UnitedthePapersActivity.homeWorkMenu.get(i).startsWith(testList.get(index).getID() + " ")) {
					UnitedthePapersActivity.homeWorkMenu.remove(i);
				}
			}
		}
	}

	/**
	 * setChecked(false) on a checked box fires its OnCheckedChangeListener, which returns at once
	 * while restoring is set, as it is whenever pagerChanged or the handler calls this.
	 */
	public void selectCheckBoxNone() {
		// Only the check state changes here; visibility is left as the caller set it.
		acheckBox.setChecked(false);
		bcheckBox.setChecked(false);
		ccheckBox.setChecked(false);
		dcheckBox.setChecked(false);
		echeckBox.setChecked(false);
		fcheckBox.setChecked(false);
		gcheckBox.setChecked(false);
	}

	/**
	 * Redraws the answer area for the question at index: rebuilds answerInfo from the stored
	 * answer, sets which rows, images and boxes show from the question type and its non-null
	 * options, marks the stored answer and updates the counter. It runs on page selection and once
	 * after a successful load.
	 */
	private void pagerChanged() {
		if (testList.size() > 0) {
			char arr[] = testList.get(index).getSelectedAnswer().toCharArray();
			CommonMethod.bubbleSort(arr);
			answerInfo = String.valueOf(arr);
			// Keeps what follows the last comma. With the characters in ascending order the commas
			// (code 44) come before the capital letters (65 and up), so "C,A" becomes ",AC" and
			// then "AC". A single "B" has no comma, lastIndexOf gives -1 and all of "B" is kept;
			// an empty answer stays empty.
			answerInfo = answerInfo.substring(answerInfo.lastIndexOf(",") + 1);
		}

		// 单选或者判断
		if (testList.get(index).getTYPE_ID() == 1
				|| testList.get(index).getTYPE_ID() == 3) {

			// Types 1 and 3 use the images, so the check boxes are hidden first and none stays
			// visible from a type 2 question shown before.
			acheckBox.setVisibility(View.GONE);
			bcheckBox.setVisibility(View.GONE);
			ccheckBox.setVisibility(View.GONE);
			dcheckBox.setVisibility(View.GONE);
			echeckBox.setVisibility(View.GONE);
			fcheckBox.setVisibility(View.GONE);
			gcheckBox.setVisibility(View.GONE);
			// 根据选项是否为空显示或隐藏对应的选项
			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() != null)
					& (testList.get(index).getOPTIONS().getF() != null)
					& (testList.get(index).getOPTIONS().getG() != null)) {
				// These tests join their seven comparisons with & rather than &&, so every getter
				// is evaluated each time. Six patterns are tried in this branch, from seven
				// options down to two; none of them covers a question with option A alone.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.VISIBLE);
				llAnswerF.setVisibility(View.VISIBLE);
				llAnswerG.setVisibility(View.VISIBLE);

				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.VISIBLE);
				ivAnswerD.setVisibility(View.VISIBLE);
				ivAnswerE.setVisibility(View.VISIBLE);
				ivAnswerF.setVisibility(View.VISIBLE);
				ivAnswerG.setVisibility(View.VISIBLE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() != null)
					& (testList.get(index).getOPTIONS().getF() != null)
					& (testList.get(index).getOPTIONS().getG() == null)) {

				// A to F present and G null: row and image G are hidden, the rest shown.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.VISIBLE);
				llAnswerF.setVisibility(View.VISIBLE);
				llAnswerG.setVisibility(View.GONE);

				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.VISIBLE);
				ivAnswerD.setVisibility(View.VISIBLE);
				ivAnswerE.setVisibility(View.VISIBLE);
				ivAnswerF.setVisibility(View.VISIBLE);
				ivAnswerG.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() != null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				// A to E present, F and G null: two rows and their images are hidden.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.VISIBLE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.VISIBLE);
				ivAnswerD.setVisibility(View.VISIBLE);
				ivAnswerE.setVisibility(View.VISIBLE);
				ivAnswerF.setVisibility(View.GONE);
				ivAnswerG.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() == null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				// A to D present, E to G null.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.VISIBLE);
				ivAnswerD.setVisibility(View.VISIBLE);
				ivAnswerE.setVisibility(View.GONE);
				ivAnswerF.setVisibility(View.GONE);
				ivAnswerG.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() == null)
					& (testList.get(index).getOPTIONS().getE() == null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.GONE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.VISIBLE);
				ivAnswerD.setVisibility(View.GONE);
				ivAnswerE.setVisibility(View.GONE);
				ivAnswerF.setVisibility(View.GONE);
				ivAnswerG.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() == null)
					& (testList.get(index).getOPTIONS().getD() == null)
					& (testList.get(index).getOPTIONS().getE() == null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				// A two-option question, A and B set and C to G null, lands here and shows only
				// those two rows and images.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				ivAnswerA.setVisibility(View.VISIBLE);
				ivAnswerB.setVisibility(View.VISIBLE);
				ivAnswerC.setVisibility(View.GONE);
				ivAnswerD.setVisibility(View.GONE);
				ivAnswerE.setVisibility(View.GONE);
				ivAnswerF.setVisibility(View.GONE);
				ivAnswerG.setVisibility(View.GONE);
			}

			// Single letters are compared upper-cased, so a lower-case "b" still marks B. An
			// answer of two or more letters matches no branch and leaves the images as the last
			// question drawn them.
			if (answerInfo != null && !answerInfo.equals("")) {
				if (answerInfo.toUpperCase().equals("A")) {
					selectA();
				} else if (answerInfo.toUpperCase().equals("B")) {
					selectB();
				} else if (answerInfo.toUpperCase().equals("C")) {
					selectC();
				} else if (answerInfo.toUpperCase().equals("D")) {
					selectD();
				} else if (answerInfo.toUpperCase().equals("E")) {
					selectE();
				} else if (answerInfo.toUpperCase().equals("F")) {
					selectF();
				} else if (answerInfo.toUpperCase().equals("G")) {
					selectG();
				}
			} else if (isAdded()) {
				// isAdded is checked here and again inside selectNone; getResources() throws
				// IllegalStateException on a fragment that is not attached to an activity.
				selectNone();
			}

		} else if (testList.get(index).getTYPE_ID() == 2) {

			// 多选
			ivAnswerA.setVisibility(View.GONE);
			ivAnswerB.setVisibility(View.GONE);
			ivAnswerC.setVisibility(View.GONE);
			ivAnswerD.setVisibility(View.GONE);
			ivAnswerE.setVisibility(View.GONE);
			ivAnswerF.setVisibility(View.GONE);
			ivAnswerG.setVisibility(View.GONE);

			// 根据选项是否为空显示或隐藏对应的选项
			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() != null)
					& (testList.get(index).getOPTIONS().getF() != null)
					& (testList.get(index).getOPTIONS().getG() != null)) {
				// For a type 2 question the rows and boxes follow from-A option patterns like the
				// images above, plus one more block for a question with option A alone.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.VISIBLE);
				llAnswerF.setVisibility(View.VISIBLE);
				llAnswerG.setVisibility(View.VISIBLE);

				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.VISIBLE);
				dcheckBox.setVisibility(View.VISIBLE);
				echeckBox.setVisibility(View.VISIBLE);
				fcheckBox.setVisibility(View.VISIBLE);
				gcheckBox.setVisibility(View.VISIBLE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() != null)
					& (testList.get(index).getOPTIONS().getF() != null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.VISIBLE);
				llAnswerF.setVisibility(View.VISIBLE);
				llAnswerG.setVisibility(View.GONE);

				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.VISIBLE);
				dcheckBox.setVisibility(View.VISIBLE);
				echeckBox.setVisibility(View.VISIBLE);
				fcheckBox.setVisibility(View.VISIBLE);
				gcheckBox.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() != null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.VISIBLE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.VISIBLE);
				dcheckBox.setVisibility(View.VISIBLE);
				echeckBox.setVisibility(View.VISIBLE);
				fcheckBox.setVisibility(View.GONE);
				gcheckBox.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() != null)
					& (testList.get(index).getOPTIONS().getE() == null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.VISIBLE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.VISIBLE);
				dcheckBox.setVisibility(View.VISIBLE);
				echeckBox.setVisibility(View.GONE);
				fcheckBox.setVisibility(View.GONE);
				gcheckBox.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() != null)
					& (testList.get(index).getOPTIONS().getD() == null)
					& (testList.get(index).getOPTIONS().getE() == null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.VISIBLE);
				llAnswerD.setVisibility(View.GONE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.VISIBLE);
				dcheckBox.setVisibility(View.GONE);
				echeckBox.setVisibility(View.GONE);
				fcheckBox.setVisibility(View.GONE);
				gcheckBox.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() != null)
					& (testList.get(index).getOPTIONS().getC() == null)
					& (testList.get(index).getOPTIONS().getD() == null)
					& (testList.get(index).getOPTIONS().getE() == null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.VISIBLE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.VISIBLE);
				ccheckBox.setVisibility(View.GONE);
				dcheckBox.setVisibility(View.GONE);
				echeckBox.setVisibility(View.GONE);
				fcheckBox.setVisibility(View.GONE);
				gcheckBox.setVisibility(View.GONE);
			}

			if ((testList.get(index).getOPTIONS().getA() != null)
					& (testList.get(index).getOPTIONS().getB() == null)
					& (testList.get(index).getOPTIONS().getC() == null)
					& (testList.get(index).getOPTIONS().getD() == null)
					& (testList.get(index).getOPTIONS().getE() == null)
					& (testList.get(index).getOPTIONS().getF() == null)
					& (testList.get(index).getOPTIONS().getG() == null)) {
				// Only A set: a single row and box shown. This block has no counterpart in the
				// single-choice branch.
				llAnswerA.setVisibility(View.VISIBLE);
				llAnswerB.setVisibility(View.GONE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);

				acheckBox.setVisibility(View.VISIBLE);
				bcheckBox.setVisibility(View.GONE);
				ccheckBox.setVisibility(View.GONE);
				dcheckBox.setVisibility(View.GONE);
				echeckBox.setVisibility(View.GONE);
				fcheckBox.setVisibility(View.GONE);
				gcheckBox.setVisibility(View.GONE);
			}
			// Maps each sorted letter combination to the full set of seven check states. The
			// comparison is case-sensitive, unlike the single-choice branch. Whatever branch is
			// taken, the checkLetters call after the chain then sets every box from whether the answer
			// holds its letter, so no tick from the previous question carries over.
			restoring = true;
			if (answerInfo != null && !answerInfo.equals("")) {
				if (answerInfo.equals("ABCDEFG")) {
					// The branches list sorted letter combinations, compared with equals and so
					// case-sensitive. Each listed branch in this method sets all seven boxes, so
					// the boxes ticked match the combination exactly. Example: "AC" ticks A and C
					// and clears B, D, E, F and G.
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("A")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("B")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("C")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("D")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("E")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("F")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("G")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("AB")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("AC")) {
					acheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("AD")) {
					acheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("AE")) {
					acheckBox.setChecked(true);
					echeckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("AF")) {
					acheckBox.setChecked(true);
					fcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					echeckBox.setChecked(false);
					dcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("AG")) {
					acheckBox.setChecked(true);
					gcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
				} else if (answerInfo.equals("BC")) {
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("BD")) {
					bcheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("BE")) {
					bcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("BF")) {
					bcheckBox.setChecked(true);
					fcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					echeckBox.setChecked(false);
					dcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("BG")) {
					bcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("CD")) {
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("CE")) {
					ccheckBox.setChecked(true);
					echeckBox.setChecked(true);
					bcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("CF")) {
					ccheckBox.setChecked(true);
					fcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					dcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("CG")) {
					ccheckBox.setChecked(true);
					gcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("DE")) {
					echeckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("DF")) {
					fcheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					ccheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("DG")) {
					gcheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					acheckBox.setChecked(false);
				} else if (answerInfo.equals("ABC")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABD")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABE")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					dcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABF")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					fcheckBox.setChecked(true);
					echeckBox.setChecked(false);
					dcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABG")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
					fcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					dcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
				} else if (answerInfo.equals("BCD")) {
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					acheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("BCE")) {
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					echeckBox.setChecked(true);
					acheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("BCF")) {
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					fcheckBox.setChecked(true);
					acheckBox.setChecked(false);
					echeckBox.setChecked(false);
					dcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("BCG")) {
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					gcheckBox.setChecked(true);
					acheckBox.setChecked(false);
					echeckBox.setChecked(false);
					dcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
				} else if (answerInfo.equals("ACD")) {
					acheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
				} else if (answerInfo.equals("ACE")) {
					acheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					echeckBox.setChecked(true);
					bcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
				} else if (answerInfo.equals("ACF")) {
					acheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					fcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
				} else if (answerInfo.equals("ACG")) {
					acheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					gcheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
				} else if (answerInfo.endsWith("ADE")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					gcheckBox.setChecked(false);
					fcheckBox.setChecked(false);
				} else if (answerInfo.endsWith("ADF")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.endsWith("ADG")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.endsWith("AEF")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.endsWith("AEG")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.endsWith("AFG")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("ABCD")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABCE")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABCF")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABCG")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("BCDE")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("BCDF")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("BCDG")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(false);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("BCEF")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("BCEG")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("BDEF")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("BDEG")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("BEFG")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("CDEF")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("CDEG")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("CEFG")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(false);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("DEFG")) {
					acheckBox.setChecked(false);
					bcheckBox.setChecked(false);
					ccheckBox.setChecked(false);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
				} else if (answerInfo.equals("ABCDE")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				} else if (answerInfo.equals("ABCDEF")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				}
			} else {
				// Unanswered: all seven boxes are cleared while restoring is still true, so their
				// listeners ignore the change.
				selectCheckBoxNone();
			}
			// Runs after the chain whichever branch was taken, still inside the restoring window,
			// with answerInfo possibly empty.
			CommonMethod.checkLetters(answerInfo, acheckBox, bcheckBox, ccheckBox, dcheckBox, echeckBox, fcheckBox, gcheckBox);
			// Must be cleared before returning: while it is true the box listeners discard every
			// change, real taps included.
			restoring = false;

		} else {
			// Any other type value hides all seven rows; images and boxes keep the visibility set
			// before.
			llAnswerA.setVisibility(View.GONE);
			llAnswerB.setVisibility(View.GONE);
			llAnswerC.setVisibility(View.GONE);
			llAnswerD.setVisibility(View.GONE);
			llAnswerE.setVisibility(View.GONE);
			llAnswerF.setVisibility(View.GONE);
			llAnswerG.setVisibility(View.GONE);
		}

		// index + 1 is computed as a number before the text is joined, because + groups from the
		// left: index 2 and totalCount 10 give "3/10".
		tvHomeworkNumber.setText(index + 1 + "/" + totalCount);
	}

	/**
	 * Posts one answer for the user stored under "userId" in the "userInfo" preferences, or "0"
	 * when none is stored. A failure shows a toast; a success response is not examined. It neither
	 * reads nor changes testList, homeWorkMenu or the answer views.
	 */
	public void saveHomeWork(String examID, String testId, String studentAnswer, String paperId) {
		SharedPreferences settings = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String userId = settings.getString("userId", "0");
		// A local HttpConfig that hides the field of the same name, so the cache setting below
		// applies only to this request's client.
		HttpConfig config = new HttpConfig();
		config.cacheTime = 20000;
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("userId", userId);
		params.put("examId", examID);
		params.put("testId", testId);
		// The paper id goes under "paperID", with upper-case ID, unlike the other keys; changing
		// the case of any key changes what the server receives.
		params.put("paperID", paperId);
		params.put("answer", studentAnswer);
		kjh.post("https://www.learning-portal.example/app/exam.do?method=userSubmitTest", params, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// Only a toast is shown; the answer is not queued or sent again here.
				ViewInject.toast("答案提交失败，请检查网络");
			}
			@Override
			public void onSuccess(String t) {
				// The response body goes to the base class and is not used otherwise.
				super.onSuccess(t);
			}

		});
	}

	/**
	 * Marks A as the picked option: A gets the pressed image and the other six the normal one, so
	 * an earlier mark is cleared in the same call. The isAdded check skips getResources() on a
	 * detached fragment, which would throw; a call while detached changes nothing.
	 */
	public void selectA() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_pressed));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
		}
	}

	/**
	 * Same as selectA with B pressed.
	 */
	public void selectB() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_pressed));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
		}
	}

	/**
	 * Same as selectA with C pressed.
	 */
	public void selectC() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_pressed));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
		}
	}

	/**
	 * Same as selectA with D pressed.
	 */
	public void selectD() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_pressed));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
		}
	}

	/**
	 * Same as selectA with E pressed.
	 */
	public void selectE() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_pressed));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
		}
	}

	/**
	 * Same as selectA with F pressed.
	 */
	public void selectF() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_pressed));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
		}
	}

	/**
	 * Same as selectA with G pressed.
	 */
	public void selectG() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_pressed));
		}
	}

	/**
	 * All seven images in their normal state; the redraw paths use it when the stored
	 * single-choice answer is empty.
	 */
	public void selectNone() {
		if(isAdded()){
			ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
			ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
			ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
			ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
			ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
			ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
			ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
		}
	}

	/**
	 * Loads the question list for one exam and user, with a progress dialog up while the request
	 * runs; the dialog is dismissed on success and on failure. A non-empty list sets totalCount,
	 * replaces testList, draws the current question, refills the adapter and messages the handler.
	 * A null or empty list leaves the fragment as it was.
	 */
	private void requestAllTestData(String examID) {
		// Kept final so both callbacks can dismiss it.
		final ProgressDialog progressDialog = ProgressDialogUtils.getProgressDialog(
				getActivity(), getResources().getString(R.string.load_data));
		progressDialog.show();
		SharedPreferences settings = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Same preferences file, key and "0" fallback as saveHomeWork.
		String userId = settings.getString("userId", "0");
		HttpConfig config = new HttpConfig();
		KJHttp kjh = new KJHttp(config);
		HttpParams params = new HttpParams();
		params.put("examId", examID);
		params.put("userId", userId);
		kjh.post("https://www.learning-portal.example/app/exam.do?method=doFindAllTestIdByExamId", params, new HttpCallBack() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// Dismissed before parsing, so an exception thrown while parsing does not leave
				// the dialog up.
				progressDialog.dismiss();
				Gson gson = new Gson();
				allTestRetData = new CourseDetailTestRetData();
				// Gson maps the response JSON onto CourseDetailTestRetData by field name.
				allTestRetData = gson.fromJson(t, CourseDetailTestRetData.class);
				// Null or empty list: nothing is drawn, testList stays the empty list from
				// initData and no message is sent, so pbLoading is not hidden.
				if (allTestRetData.getTestList() == null || allTestRetData.getTestList().size() <= 0) {
				} else {
					// totalCount takes the list size; the next button's bound and the counter text
					// both read it.
					totalCount = allTestRetData.getTestList().size();
					// Writes the counter before pagerChanged; pagerChanged writes the same text
					// again at its end.
					tvHomeworkNumber.setText((index + 1) + "/" + totalCount);
					// Replaces the reference instead of filling the old list; the adapter keeps
					// the old one until setList below.
					testList = allTestRetData.getTestList();
					if (testList != null) {
						// Draws the question at index, 0 on a first load, from the new list. This
						// runs before the adapter has received that list.
						pagerChanged();
					}
					// Gives the adapter the same list object that testList now refers to, then
					// asks it to rebuild the pages.
					mDetailAdapter.setList(testList);
					mDetailAdapter.notifyDataSetChanged();
					// what is set to 0 but handleMessage does not look at it; any message leads to
					// a full redraw of the question at index.
					Message msg = new Message();
					msg.what = 0;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				// On failure the dialog goes, but pbLoading stays and testList stays empty, so
				// later taps store nothing.
				progressDialog.dismiss();
				super.onFailure(errorNo, strMsg);
			}

		});
	}

	/**
	 * new Handler() with no Looper argument binds to the Looper of the thread that constructs the
	 * fragment, and handleMessage runs there. Each message hides the loader and redraws the answer
	 * area for testList.get(index), using answerInfo as pagerChanged last computed it; the handler
	 * does not rebuild answerInfo itself.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The one place in this class that hides pbLoading.
			pbLoading.setVisibility(View.GONE);
			if ((testList.get(index).getTYPE_ID() == 1)
					|| (testList.get(index).getTYPE_ID() == 3)) {
				// Same single-choice layout as pagerChanged draws: boxes hidden, then rows and
				// images set from the option pattern.
				acheckBox.setVisibility(View.GONE);
				bcheckBox.setVisibility(View.GONE);
				ccheckBox.setVisibility(View.GONE);
				dcheckBox.setVisibility(View.GONE);
				echeckBox.setVisibility(View.GONE);
				fcheckBox.setVisibility(View.GONE);
				gcheckBox.setVisibility(View.GONE);

				// Options are treated as filled in order from A. A block applies only when A
				// through some letter are non-null and every later letter is null. These patterns
				// exclude one another, so at most one block runs. A set with a gap, such as A and
				// C present with B null, matches no block and leaves the visibility the previous
				// question set. Example: A, B and C set with D to G null matches the fifth block,
				// which shows rows and images A to C and hides D to G.
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() != null)
						& (testList.get(index).getOPTIONS().getF() != null)
						& (testList.get(index).getOPTIONS().getG() != null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.VISIBLE);
					llAnswerF.setVisibility(View.VISIBLE);
					llAnswerG.setVisibility(View.VISIBLE);

					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.VISIBLE);
					ivAnswerD.setVisibility(View.VISIBLE);
					ivAnswerE.setVisibility(View.VISIBLE);
					ivAnswerF.setVisibility(View.VISIBLE);
					ivAnswerG.setVisibility(View.VISIBLE);
				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() != null)
						& (testList.get(index).getOPTIONS().getF() != null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.VISIBLE);
					llAnswerF.setVisibility(View.VISIBLE);
					llAnswerG.setVisibility(View.GONE);

					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.VISIBLE);
					ivAnswerD.setVisibility(View.VISIBLE);
					ivAnswerE.setVisibility(View.VISIBLE);
					ivAnswerF.setVisibility(View.VISIBLE);
					ivAnswerG.setVisibility(View.GONE);
				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() != null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.VISIBLE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.VISIBLE);
					ivAnswerD.setVisibility(View.VISIBLE);
					ivAnswerE.setVisibility(View.VISIBLE);
					ivAnswerF.setVisibility(View.GONE);
					ivAnswerG.setVisibility(View.GONE);

				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() == null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.GONE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.VISIBLE);
					ivAnswerD.setVisibility(View.VISIBLE);
					ivAnswerE.setVisibility(View.GONE);
					ivAnswerF.setVisibility(View.GONE);
					ivAnswerG.setVisibility(View.GONE);
				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() == null)
						& (testList.get(index).getOPTIONS().getE() == null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.GONE);
					llAnswerE.setVisibility(View.GONE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.VISIBLE);
					ivAnswerD.setVisibility(View.GONE);
					ivAnswerE.setVisibility(View.GONE);
					ivAnswerF.setVisibility(View.GONE);
					ivAnswerG.setVisibility(View.GONE);
				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() == null)
						& (testList.get(index).getOPTIONS().getD() == null)
						& (testList.get(index).getOPTIONS().getE() == null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.GONE);
					llAnswerD.setVisibility(View.GONE);
					llAnswerE.setVisibility(View.GONE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					ivAnswerA.setVisibility(View.VISIBLE);
					ivAnswerB.setVisibility(View.VISIBLE);
					ivAnswerC.setVisibility(View.GONE);
					ivAnswerD.setVisibility(View.GONE);
					ivAnswerE.setVisibility(View.GONE);
					ivAnswerF.setVisibility(View.GONE);
					ivAnswerG.setVisibility(View.GONE);
				}
				/**
				 * 答案处理情况，判断，是不是选择了ABC之类的
				 */
				if ((answerInfo != null) && (!answerInfo.equals(""))) {

					// Compared upper-cased as in pagerChanged; an answerInfo of two or more
					// letters marks no image.
					if (answerInfo.toUpperCase().equals("A")) {
						selectA();
					} else if (answerInfo.toUpperCase().equals("B")) {
						selectB();
					} else if (answerInfo.toUpperCase().equals("C")) {
						selectC();
					} else if (answerInfo.toUpperCase().equals("D")) {
						selectD();
					} else if (answerInfo.toUpperCase().equals("E")) {
						selectE();
					} else if (answerInfo.toUpperCase().equals("F")) {
						selectF();
					} else if (answerInfo.toUpperCase().equals("G")) {
						selectG();
					}

				} else {
					// Guarded by isAdded like the matching call in pagerChanged.
					if (isAdded())
						selectNone();
				}

			} else if (testList.get(index).getTYPE_ID() == 2) {
				// Type 2 hides the single-pick images on every row and uses the checkboxes
				// instead. Row and checkbox visibility follow the same in-order-from-A patterns as
				// the single-pick layout, including the rule that a gap in the options matches no
				// block. Here a question with only option A is also handled, by the last block.
				ivAnswerA.setVisibility(View.GONE);
				ivAnswerB.setVisibility(View.GONE);
				ivAnswerC.setVisibility(View.GONE);
				ivAnswerD.setVisibility(View.GONE);
				ivAnswerE.setVisibility(View.GONE);
				ivAnswerF.setVisibility(View.GONE);
				ivAnswerG.setVisibility(View.GONE);

				/**
				 * 重复代码，共7种情况
				 */
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() != null)
						& (testList.get(index).getOPTIONS().getF() != null)
						& (testList.get(index).getOPTIONS().getG() != null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.VISIBLE);
					llAnswerF.setVisibility(View.VISIBLE);
					llAnswerG.setVisibility(View.VISIBLE);

					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.VISIBLE);
					dcheckBox.setVisibility(View.VISIBLE);
					echeckBox.setVisibility(View.VISIBLE);
					fcheckBox.setVisibility(View.VISIBLE);
					gcheckBox.setVisibility(View.VISIBLE);
				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() != null)
						& (testList.get(index).getOPTIONS().getF() != null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.VISIBLE);
					llAnswerF.setVisibility(View.VISIBLE);
					llAnswerG.setVisibility(View.GONE);

					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.VISIBLE);
					dcheckBox.setVisibility(View.VISIBLE);
					echeckBox.setVisibility(View.VISIBLE);
					fcheckBox.setVisibility(View.VISIBLE);
					gcheckBox.setVisibility(View.GONE);

				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() != null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.VISIBLE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.VISIBLE);
					dcheckBox.setVisibility(View.VISIBLE);
					echeckBox.setVisibility(View.VISIBLE);
					fcheckBox.setVisibility(View.GONE);
					gcheckBox.setVisibility(View.GONE);

				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() != null)
						& (testList.get(index).getOPTIONS().getE() == null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.VISIBLE);
					llAnswerE.setVisibility(View.GONE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.VISIBLE);
					dcheckBox.setVisibility(View.VISIBLE);
					echeckBox.setVisibility(View.GONE);
					fcheckBox.setVisibility(View.GONE);
					gcheckBox.setVisibility(View.GONE);

				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() != null)
						& (testList.get(index).getOPTIONS().getD() == null)
						& (testList.get(index).getOPTIONS().getE() == null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.VISIBLE);
					llAnswerD.setVisibility(View.GONE);
					llAnswerE.setVisibility(View.GONE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.VISIBLE);
					dcheckBox.setVisibility(View.GONE);
					echeckBox.setVisibility(View.GONE);
					fcheckBox.setVisibility(View.GONE);
					gcheckBox.setVisibility(View.GONE);
				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() != null)
						& (testList.get(index).getOPTIONS().getC() == null)
						& (testList.get(index).getOPTIONS().getD() == null)
						& (testList.get(index).getOPTIONS().getE() == null)&
						(testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.VISIBLE);
					llAnswerC.setVisibility(View.GONE);
					llAnswerD.setVisibility(View.GONE);
					llAnswerE.setVisibility(View.GONE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.VISIBLE);
					ccheckBox.setVisibility(View.GONE);
					dcheckBox.setVisibility(View.GONE);
					echeckBox.setVisibility(View.GONE);
					fcheckBox.setVisibility(View.GONE);
					gcheckBox.setVisibility(View.GONE);
				}
				if ((testList.get(index).getOPTIONS().getA() != null)
						& (testList.get(index).getOPTIONS().getB() == null)
						& (testList.get(index).getOPTIONS().getC() == null)
						& (testList.get(index).getOPTIONS().getD() == null)
						& (testList.get(index).getOPTIONS().getE() == null)
						& (testList.get(index).getOPTIONS().getF() == null)
						& (testList.get(index).getOPTIONS().getG() == null)) {
					llAnswerA.setVisibility(View.VISIBLE);
					llAnswerB.setVisibility(View.GONE);
					llAnswerC.setVisibility(View.GONE);
					llAnswerD.setVisibility(View.GONE);
					llAnswerE.setVisibility(View.GONE);
					llAnswerF.setVisibility(View.GONE);
					llAnswerG.setVisibility(View.GONE);

					acheckBox.setVisibility(View.VISIBLE);
					bcheckBox.setVisibility(View.GONE);
					ccheckBox.setVisibility(View.GONE);
					dcheckBox.setVisibility(View.GONE);
					echeckBox.setVisibility(View.GONE);
					fcheckBox.setVisibility(View.GONE);
					gcheckBox.setVisibility(View.GONE);
				}
				// Null or "" means unanswered and goes to selectCheckBoxNone(). Otherwise the
				// answer is looked up among the listed combinations: upper-case letters in
				// alphabetical order, with no separators. Example: "BD" checks B and D and
				// unchecks A, C, E, F and G. A combination not listed matches no branch; the
				// checkLetters call after the chain sets every box from whether the answer holds its letter
				// either way, so no check state is left from the earlier question.
				restoring = true;
				if ((answerInfo != null) && (!answerInfo.equals(""))) {
					if (answerInfo.equals("ABCDEFG")) {
						// Lists the same combinations in the same order as the table in
						// pagerChanged, so a combination added to one table and not the other is
						// restored differently on first load than on a page change.
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("A")) {
						// When setChecked actually changes the state, CompoundButton notifies the
						// box's OnCheckedChangeListener, which returns at once while restoring is
						// set, so restoring a stored answer changes no answer.
						acheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("B")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("C")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("D")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("E")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("F")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("G")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("AB")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("AC")) {
						acheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("AD")) {
						acheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("AE")) {
						acheckBox.setChecked(true);
						echeckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("AF")) {
						acheckBox.setChecked(true);
						fcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						echeckBox.setChecked(false);
						dcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("AG")) {
						acheckBox.setChecked(true);
						gcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
					} else if (answerInfo.equals("BC")) {
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("BD")) {
						bcheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("BE")) {
						bcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("BF")) {
						bcheckBox.setChecked(true);
						fcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						echeckBox.setChecked(false);
						dcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("BG")) {
						bcheckBox.setChecked(true);
						gcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("CD")) {
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("CE")) {
						ccheckBox.setChecked(true);
						echeckBox.setChecked(true);
						bcheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("CF")) {
						ccheckBox.setChecked(true);
						fcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						dcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("CG")) {
						ccheckBox.setChecked(true);
						gcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("DE")) {
						echeckBox.setChecked(true);
						dcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("DF")) {
						fcheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						ccheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("DG")) {
						gcheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						acheckBox.setChecked(false);
					} else if (answerInfo.equals("ABC")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("ABD")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("ABE")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						dcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("ABF")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						fcheckBox.setChecked(true);
						echeckBox.setChecked(false);
						dcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("ABG")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						gcheckBox.setChecked(true);
						fcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						dcheckBox.setChecked(false);
						ccheckBox.setChecked(false);

					} else if (answerInfo.equals("BCD")) {
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						acheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("BCE")) {
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						echeckBox.setChecked(true);
						acheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("BCF")) {
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						fcheckBox.setChecked(true);
						acheckBox.setChecked(false);
						echeckBox.setChecked(false);
						dcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("BCG")) {
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						gcheckBox.setChecked(true);
						acheckBox.setChecked(false);
						echeckBox.setChecked(false);
						dcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
					} else if (answerInfo.equals("ACD")) {
						acheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
					} else if (answerInfo.equals("ACE")) {
						acheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						echeckBox.setChecked(true);
						bcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
					} else if (answerInfo.equals("ACF")) {
						acheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						fcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
					} else if (answerInfo.equals("ACG")) {
						acheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						gcheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
					}

					else if (answerInfo.endsWith("ADE")) {
						// endsWith, as in pagerChanged; for a sorted answer without repeats it
						// behaves like equals.
						acheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						gcheckBox.setChecked(false);
						fcheckBox.setChecked(false);
					} else if (answerInfo.endsWith("ADF")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					} else if (answerInfo.endsWith("ADG")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.endsWith("AEF")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					} else if (answerInfo.endsWith("AEG")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.endsWith("AFG")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("ABCD")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("ABCE")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("ABCF")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);

					} else if (answerInfo.equals("ABCG")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("BCDE")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("BCDF")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("BCDG")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(false);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("BCEF")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("BCEG")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("BDEF")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("BDEG")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("BEFG")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("CDEF")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("CDEG")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("CEFG")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(false);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("DEFG")) {
						acheckBox.setChecked(false);
						bcheckBox.setChecked(false);
						ccheckBox.setChecked(false);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(true);
					} else if (answerInfo.equals("ABCDE")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(false);
						gcheckBox.setChecked(false);
					} else if (answerInfo.equals("ABCDEF")) {
						acheckBox.setChecked(true);
						bcheckBox.setChecked(true);
						ccheckBox.setChecked(true);
						dcheckBox.setChecked(true);
						echeckBox.setChecked(true);
						fcheckBox.setChecked(true);
						gcheckBox.setChecked(false);
					}
				} else {
					// Unanswered: all boxes cleared while restoring is set.
					selectCheckBoxNone();
				}
				// Runs after the chain whichever branch was taken, with answerInfo possibly empty,
				// still inside the restoring window.
				CommonMethod.checkLetters(answerInfo, acheckBox, bcheckBox, ccheckBox, dcheckBox, echeckBox, fcheckBox, gcheckBox);
				// Reset so the box listeners handle user taps again.
				restoring = false;
			} else {
				// Other type values hide every row; images and boxes are left as they were.
				llAnswerA.setVisibility(View.GONE);
				llAnswerB.setVisibility(View.GONE);
				llAnswerC.setVisibility(View.GONE);
				llAnswerD.setVisibility(View.GONE);
				llAnswerE.setVisibility(View.GONE);
				llAnswerF.setVisibility(View.GONE);
				llAnswerG.setVisibility(View.GONE);
			}
		}

	};

}
