/*
 * Loads all questions of one exam from the server, shows one per page in a ViewPager and records
 * answers as they are picked. onCreateView runs initData, which makes an empty list and adapter
 * and starts the request, then initWidget, which binds views and listeners. On success the parsed
 * list replaces testList, and pagerChanged and then handler draw the first question. Each page
 * change sets index and calls pagerChanged, which fits the option views to the question and
 * restores its stored answer. User input goes through selectAnswer and unselectAnswer, which
 * rewrite the answer of testList.get(index) and update the activity's static homeWorkMenu and
 * paperId.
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
import com.tallenia.activity.CourseDetailThePapersActivity;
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
 * Shows one question of testList, the one at index, and restores its saved answer. Questions with
 * TYPE_ID 1 or 3 use the ivAnswer image rows. TYPE_ID 2 uses the checkboxes. Any other type hides
 * every option row.
 *
 * Screen that shows an exam's questions in a ViewPager, with seven answer rows, A to G, each made
 * of a layout, an image and a check box.
 *
 * Fragment for working through the questions of a course paper one page at a time. It keeps the
 * shown question's position in index, and the answer handlers read and change the entry of
 * testList at that position.
 *
 * Shows one question from testList at a time, with up to seven options, A to G. Each option has a
 * row view, an image marker used by types 1 and 3, and a check box used by type 2.
 *
 * 课程作业页面 继承Fragment
 */
public class DoCourseDetailworkFragment extends Fragment {
    protected static final String TAG = "DoCourseDetailworkFragment";
    /** *//**当前作业题目的下标*/ 
	/**
	 * Must always equal the pager's current page, because every answer handler uses it to pick the
	 * question in testList that it edits.
	 *
	 * Zero-based position of the current question in testList.
	 */
    int index;
	/** 恢复已存答案时为true：代码勾选复选框不触发答题 */
	boolean restoring;
    /** *//**作业的总题数*/
	/**
	 * Upper bound for forward navigation. The last reachable page is totalCount - 1.
	 *
	 * Total shown after the slash in the question counter.
	 */
    int totalCount;
    /**
     * Last answer string built by selectAnswer or unselectAnswer for a multiple-answer question:
     * the letters in the question's buffer joined by commas, with the trailing comma dropped. For
     * example, the buffer A,C, gives A,C. Each call overwrites it, and it is empty after the last
     * letter of a question has been removed.
     */
    String info = "";
    /**
     * Exam id read from the eId argument. It stays null when the fragment has no arguments or the
     * key is missing, and requestAllTestData is still called with that null.
     */
    String examId;
    /**
     * Letter of the most recent tap on a row or check box, set just before selectAnswer runs.
     * selectAnswer and unselectAnswer work only from the letter they are passed, so nothing else
     * depends on this field.
     */
    String answer;
    /**
     * Check boxes for options A to G, shown only for TYPE_ID 2 questions. Each has one listener,
     * registered once in setListener and shared by every page. Because of that, pagerChanged and
     * handler must rewrite every box from the stored answer on each page change, with restoring
     * set so those writes are not taken as new answers.
     */
    private CheckBox acheckBox, bcheckBox, ccheckBox, dcheckBox, echeckBox,
            fcheckBox, gcheckBox;
    /**
     * ivNext and ivPrevious move the pager. The seven ivAnswer views are the option markers for
     * TYPE_ID 1 and 3. selectA to selectG and selectNone swap their drawables between a pressed
     * and a normal image, so that at most one marker looks chosen.
     */
    private ImageView ivNext, ivPrevious, ivAnswerA, ivAnswerB, ivAnswerC,
            ivAnswerD, ivAnswerE, ivAnswerF, ivAnswerG;
    /**
     * Row containers for options A to G. Their visibility follows how many options the current
     * question has. Each row's click handler records its letter through selectAnswer.
     */
    private LinearLayout llAnswerA, llAnswerB, llAnswerC, llAnswerD,
            llAnswerE, llAnswerF, llAnswerG;
    /**
     * Counter text in the form position/total, where the position is one-based.
     */
    private TextView tvHomeworkNumber;
    /**
     * Spinner that handler hides once the first question has been drawn. It stays visible when the
     * request fails or returns no questions, because neither case posts to handler.
     */
    ProgressBar pbLoading;
    /**
     * Pager whose adapter holds testList. onPageSelected keeps index equal to its current page.
     */
    private ViewPager vpHomework;
    private StringBuffer multifyChoiceBuffer = new StringBuffer();
    private StringBuffer multifyChoiceBuffer1 = new StringBuffer();
    /**
     * Stored answer of the current question, reduced to its letters without commas, for example AB
     * for B,A. pagerChanged computes it, and handler reads it without recomputing. Both therefore
     * show what pagerChanged last computed, not any answer picked after that. An empty string
     * means no answer is stored.
     */
    String answerInfo = "";
    /**
     * Questions of the exam. It starts as an empty list shared with the adapter and is replaced by
     * the parsed list on success; the adapter then gets the new list through setList. Each entry
     * carries the question's id, type, options and selected answer. For multiple-answer questions
     * it also carries the buffer of picked letters, each followed by a comma.
     */
    ArrayList<CourseDetailTestData> testList;
    HttpConfig config;
    /** *//**所获取到的网络数据(所有作业集合)*/
    CourseDetailTestRetData allTestRetData;
    /** *//**ListView的适配器*/
    CourseHomeworkDetailAdapter mDetailAdapter;
    ProgressDialog mProgressDialog;
    /**
     * Root view inflated in onCreateView. initWidget looks up every child view through it.
     */
    View view;
    /**
     * Working buffer for TYPE_ID 1 and 3 answers. There is one for the whole fragment, not one per
     * question. After each pick it holds only the letter just chosen, so the answer it yields
     * never includes a letter from an earlier pick or question.
     */
    private StringBuffer singleChoiceBuffer = new StringBuffer();

	/**
	 * Builds the page before any questions exist. The views stay empty until the request started
	 * in initData succeeds.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// No parent is passed to inflate, so the layout's root is not given layout parameters from
		// a container.
		view = inflater.inflate(R.layout.frag_do_homework, null);

		// initData must run first because initWidget hands mDetailAdapter to the pager, and
		// initData creates that adapter. The success callback of the request started there writes
		// to views that initWidget binds, so it depends on the response being delivered after this
		// method has returned.
		initData();
		initWidget();

		return view;
	}

	/**
	 * Reads the exam id, prepares an empty question list and an adapter that shares it, then
	 * starts the request that fills them.
	 */
	private void initData() {
		config = new HttpConfig();
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Given a default, getString returns the current examId, which is null at this point,
			// when the key is missing.
			examId = bundle.getString("eId", examId);
		}
		// The pager starts with this empty list, so it has no pages until the response arrives.
		// onSuccess later replaces testList and passes the new list to the adapter through
		// setList.
		testList = new ArrayList<CourseDetailTestData>();
		mDetailAdapter = new CourseHomeworkDetailAdapter(getActivity(),
				testList);

		// Shows a progress dialog and posts the request. Questions are drawn only from its success
		// callback; a failure leaves the list empty.
		requestAllTestData(examId);
	}

	/**
	 * Binds every view from the inflated layout, then registers the listeners. setListener
	 * dereferences all of these fields, so it must stay the last step.
	 */
	private void initWidget() {
		vpHomework = (ViewPager) view.findViewById(R.id.vp_homework);
		// mDetailAdapter was created in initData, which onCreateView calls before this method.
		vpHomework.setAdapter(mDetailAdapter);
		pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
		ivNext = (ImageView) view.findViewById(R.id.iv_next);
		ivPrevious = (ImageView) view.findViewById(R.id.iv_previous);
		tvHomeworkNumber = (TextView) view.findViewById(R.id.tv_homework_number);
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
		
		acheckBox=(CheckBox) view.findViewById(R.id.a_checkBox);
		bcheckBox=(CheckBox) view.findViewById(R.id.b_checkBox);
		ccheckBox=(CheckBox) view.findViewById(R.id.c_checkBox);
		dcheckBox=(CheckBox) view.findViewById(R.id.d_checkBox);
		echeckBox=(CheckBox) view.findViewById(R.id.e_checkBox);
		fcheckBox=(CheckBox) view.findViewById(R.id.f_checkBox);
		gcheckBox=(CheckBox) view.findViewById(R.id.g_checkBox);

		// Every listener refers to the fields bound above. Moving this call earlier would make it
		// dereference null views.
		setListener();
	}

	/**
	 * Registers the pager listener, one listener per check box, one per option row and the two
	 * navigation buttons. All of them act on testList.get(index), so they rely on index tracking
	 * the page that is shown.
	 */
	private void setListener() {
		vpHomework.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// index is updated before pagerChanged so that the answer, options and counter are
				// drawn for the newly selected question. ViewPager does not report its first page
				// through onPageSelected, which is why onSuccess and handler draw question 0
				// themselves.
				index = position;

				// Runs on every page change, including those made by the next and previous buttons
				// through setCurrentItem.
				pagerChanged();
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// Unchecking an option removes it from the stored multi-choice answer and records the new answer
		acheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking any box records only the single letter just chosen and hands it to
				// selectAnswer(). Building up several letters into a combined answer is not done
				// in this listener.
				// 恢复已存答案时由代码勾选，不是用户操作，不改答案
				if (restoring) return;
				// CompoundButton notifies its listener only when the checked state actually flips.
				// This branch therefore runs for real toggles, and for code that changes a box
				// while restoring is false. For a TYPE_ID 2 question, selectAnswer appends the
				// letter to the question's own buffer, and that is where several checks build an
				// answer such as A,C.
				if (isChecked) {
					answer = "A";
					// Records A through the same path a tap on row A uses.
					selectAnswer(answer);
				} else {
					// unselectAnswer removes A and its comma from the buffer and updates the
					// stored answer. When the buffer holds no A, it returns without changing
					// anything, and only the exact-match chains below can still change the answer.
					unselectAnswer("A");
					// unselectAnswer above takes A out wherever it sits, so no string below still
					// holds an A. The chains follow three rules. First, only the exact strings
					// matched below are rewritten; any other value, including a lone "A", is left
					// as is and no menu entry is added. Second, every ordering of the same letters
					// gives the same result, always written in A-to-D order. Third,
					// getSelectedAnswer() must not be null here, since calling equals on null
					// throws a NullPointerException.
					if (testList.get(index).getSelectedAnswer().equals("A,B")) {
						// delete(0, 2) removes the first two characters of the buffer. On an empty
						// buffer it changes nothing, because StringBuffer clamps an end index past
						// the length. Each rewrite also adds a homeWorkMenu entry made of id,
						// answer and type joined by single spaces, for example 7 B 2.
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A")) {
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,C")) {
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,A")) {
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D")) {
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A")) {
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
					// This chain is a separate if, not an else of the two-letter chain. None of
					// the strings the first chain writes is tested here, so at most one rewrite
					// runs per uncheck.
					if (testList.get(index).getSelectedAnswer().equals("A,B,C")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,C")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C,A")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,A,B")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,C,B")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,A")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,D")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,D")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D,A")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,B")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,B")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,A")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,C,D")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,A,D")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D,A")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,C")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,C")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,A")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,C,D")) {
						// When all four letters A to D are stored, the result is B,C,D. Every
						// rewrite adds its own homeWorkMenu entry, so the collection grows by one
						// per rewrite, and earlier entries for the question stay.
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,D,C")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,D,C")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,C,D")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,A,D")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,D,A")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,A,C")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,C,A")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,B,C")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,C,B")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,B,A")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,A,B")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,C,B")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,B,C")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C,D,A")) {
						testList.get(index).setSelectedAnswer("B,C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
				}
			}
		});

		bcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// As with A, checking B only records "B" and passes it on. unselectAnswer in the
				// else branch below is what removes B from the answer.
				if (restoring) return;
				// Like A: a check passes B to selectAnswer, and an uncheck goes through
				// unselectAnswer and then the exact-match rewrites.
				if (isChecked) {
					answer = "B";
					selectAnswer(answer);
				} else {
					unselectAnswer("B");
					// Two-letter answers that hold B keep the other letter, and the buffer offsets
					// depend on where B sits in A-to-D order. For A,B, delete(1, 3) removes ,B and
					// leaves A,. For B,C and B,D, delete(0, 2) removes the leading B and its
					// comma.
					if (testList.get(index).getSelectedAnswer().equals("A,B")) {
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A")) {
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C")) {
						// B leads here, so the first two characters are removed: B,C, becomes C,.
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B")) {
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D")) {
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B")) {
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
					
					// Three-letter rewrites. When B is in the middle of the A-to-D form, as in
					// A,B,C, delete(2, 4) removes offsets 2 and 3, the B and the comma after it,
					// giving A,C,. When B leads, as in B,C,D, delete(0, 2) is used further down.
					if (testList.get(index).getSelectedAnswer().equals("A,B,C")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,C")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C,A")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,A,B")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,C,B")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,A")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,D")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,D")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D,A")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,B")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,B")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,A")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C,D")) {
						// B,C,D without B leaves C,D. The buffer B,C,D, loses its first two
						// characters and becomes C,D,.
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D,C")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,D")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D,B")) {
						testList.get(index).setSelectedAnswer("C,D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,C,D")) {
						// Removing B from A,B,C,D gives A,C,D. delete(2, 4) turns the buffer
						// A,B,C,D, into A,C,D,.
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,D,C")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,D,C")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,C,D")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,A,D")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,D,A")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,A,C")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,C,A")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,B,C")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,C,B")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,B,A")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,A,B")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,C,B")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,B,C")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C,D,A")) {
						testList.get(index).setSelectedAnswer("A,C,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
				}
			}
		});

		ccheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (restoring) return;
				// A check passes C on. Unchecking runs unselectAnswer first, and then up to three
				// exact-match chains.
				if (isChecked) {
					answer = "C";
					selectAnswer(answer);
				} else {
					unselectAnswer("C");
					// For A,C and B,C the C comes last, so delete(1, 3) removes the comma before
					// it: A,C, becomes A,. For C,D the C leads, and delete(0, 2) leaves D,.
					if (testList.get(index).getSelectedAnswer().equals("A,C")) {
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,A")) {
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C")) {
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B")) {
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D")) {
						// Here C is first, so its letter and comma are the first two characters of
						// the buffer.
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C")) {
						testList.get(index).setSelectedAnswer("D");
						testList.get(index).getBuffer().delete(0, 2);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
					
					// Second chain. The B,C,D group becomes B,D, the A,C,D group becomes A,D, and
					// the four-letter group becomes A,B,D. In B,C,D, the C sits at offsets 2 and
					// 3, so delete(2, 4) leaves B,D,.
					if (testList.get(index).getSelectedAnswer().equals("B,C,D")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D,C")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,D")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D,B")) {
						testList.get(index).setSelectedAnswer("B,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,C,D")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,A,D")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D,A")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,C")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,C")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,A")) {
						testList.get(index).setSelectedAnswer("A,D");
						testList.get(index).getBuffer().delete(2, 4);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,C,D")) {
						// In A,B,C,D, the C and its comma are at offsets 4 and 5, so delete(4, 6)
						// turns the buffer A,B,C,D, into A,B,D,.
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,D,C")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,D,C")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,C,D")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,A,D")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,D,A")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,A,C")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,C,A")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,B,C")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,C,B")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,B,A")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,A,B")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,C,B")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,B,C")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C,D,A")) {
						testList.get(index).setSelectedAnswer("A,B,D");
						testList.get(index).getBuffer().delete(4, 6);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
					
					// Third chain, for three-letter answers holding A, B and C. The C is last in
					// A,B,C, so delete(3, 5) removes the comma at offset 3 and the C at offset 4,
					// leaving A,B,. None of the strings written by the earlier chains is tested
					// here, so this chain never acts on their results.
					if (testList.get(index).getSelectedAnswer().equals("A,B,C")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}else if (testList.get(index).getSelectedAnswer().equals("B,A,C")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}else if (testList.get(index).getSelectedAnswer().equals("B,C,A")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}else if (testList.get(index).getSelectedAnswer().equals("C,A,B")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}else if (testList.get(index).getSelectedAnswer().equals("A,C,B")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}else if (testList.get(index).getSelectedAnswer().equals("C,B,A")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
					
				}
			}
		});

		dcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking D passes the single letter on. Unchecking removes D from the answer
				// through unselectAnswer.
				if (restoring) return;
				// A check passes D on. Unchecking goes through unselectAnswer and then three
				// exact-match chains, ordered from two letters to four.
				if (isChecked) {
					answer = "D";
					selectAnswer(answer);
				} else {
					unselectAnswer("D");
					// D is last in the A-to-D form of every pair, so each two-letter branch uses
					// delete(1, 3). For example, C,D, becomes C,.
					if (testList.get(index).getSelectedAnswer().equals("A,D")) {
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A")) {
						testList.get(index).setSelectedAnswer("A");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C")) {
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D")) {
						testList.get(index).setSelectedAnswer("C");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D")) {
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B")) {
						testList.get(index).setSelectedAnswer("B");
						testList.get(index).getBuffer().delete(1, 3);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
					
					// Three letters ending in D use delete(3, 5), which removes the comma at
					// offset 3 and the D at offset 4. For example, B,C,D, becomes B,C,.
					if (testList.get(index).getSelectedAnswer().equals("B,C,D")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D,C")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,D")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D,B")) {
						testList.get(index).setSelectedAnswer("B,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,C,D")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,A,D")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,D,A")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,C")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,C")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,A")) {
						testList.get(index).setSelectedAnswer("A,C");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,D")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,D")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,D,A")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,B")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,B")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,A")) {
						testList.get(index).setSelectedAnswer("A,B");
						testList.get(index).getBuffer().delete(3, 5);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
					
					// Four letters: the D sits at offset 6 with its comma at 5, so delete(5, 7)
					// turns A,B,C,D, into A,B,C,.
					if (testList.get(index).getSelectedAnswer().equals("A,B,C,D")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,B,D,C")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,D,C")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,A,C,D")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,A,D")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("C,B,D,A")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,A,C")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,B,C,A")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,B,C")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("A,D,C,B")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,B,A")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,C,A,B")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,C,B")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("D,A,B,C")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					} else if (testList.get(index).getSelectedAnswer().equals("B,C,D,A")) {
						testList.get(index).setSelectedAnswer("A,B,C");
						testList.get(index).getBuffer().delete(5, 7);
						CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID()+" "+ testList.get(index).getSelectedAnswer()+" "+testList.get(index).getTYPE_ID());
					}
				}
			}
		});

		echeckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// E has no exact-match chains: unchecking it only goes through unselectAnswer.
				if (restoring) return;
				// selectAnswer's type 2 path appends E and a comma only when the buffer does not
				// already contain E. A second check of the same letter leaves the buffer
				// unchanged, although another homeWorkMenu entry is still added.
				if (isChecked) {
					answer = "E";
					selectAnswer(answer);
				} else {
					unselectAnswer("E");
				}
			}
		});

		fcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Like E, unchecking F only goes through unselectAnswer.
				if (restoring) return;
				// Same path as E. With no exact-match rewrites, removing F depends entirely on
				// unselectAnswer finding F and its comma in the buffer.
				if (isChecked) {
					answer = "F";
					selectAnswer(answer);
				} else {
					unselectAnswer("F");
				}
			}
		});

		gcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Like E and F, unchecking G only goes through unselectAnswer.
				if (restoring) return;
				// Same path as E and F: G is added by selectAnswer and removed only by
				// unselectAnswer.
				if (isChecked) {
					answer = "G";
					selectAnswer(answer);
				} else {
					unselectAnswer("G");
				}
			}
		});

		// A row tap draws the pressed marker first and then records the letter. The row is also
		// visible for TYPE_ID 2 questions. There selectAnswer adds the letter to the buffer, while
		// the check box keeps its state and the marker images are hidden.
		llAnswerA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectA();
				answer = "A";
				selectAnswer(answer);
			}
		});

		llAnswerB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// selectB shows B as pressed and resets the other six markers, so only one marker
				// looks chosen at a time.
				selectB();
				answer = "B";
				selectAnswer(answer);

			}
		});
		llAnswerC.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectC();
				answer = "C";
				selectAnswer(answer);

			}
		});

		llAnswerD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectD();
				answer = "D";
				selectAnswer(answer);

			}
		});
		llAnswerE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectE();
				answer = "E";
				selectAnswer(answer);

			}
		});

		llAnswerF.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectF();
				answer = "F";
				selectAnswer(answer);

			}
		});

		llAnswerG.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				selectG();
				answer = "G";
				selectAnswer(answer);

			}
		});

		ivNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Moves forward only while a next question exists. With totalCount 5 and index 4,
				// the test 5 < 5 fails and nothing happens. Before the response arrives totalCount
				// is 0, so the button does nothing.
				if ((index + 1) < totalCount) {
					vpHomework.setCurrentItem(index + 1);
				}
			}
		});

		ivPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// No lower bound is checked here. ViewPager clamps a negative item to 0, so on the
				// first page this asks for page 0, nothing changes and onPageSelected is not
				// called.
				vpHomework.setCurrentItem(index - 1);
			}
		});
	}

	/**
	 * Records letter as the current question's answer. For TYPE_ID 1 and 3 the answer becomes just
	 * that letter. For TYPE_ID 2 the letter joins the question's buffer, and the answer becomes
	 * the buffer without its trailing comma. Both paths add one homeWorkMenu entry and the
	 * question's paper id to paperId on every call, even when the answer did not change. Other
	 * types, and an empty list, record nothing.
	 */
	private void selectAnswer(String letter) {

		// With an empty list, as before the response arrives, nothing is recorded, so
		// testList.get(0) is never called on an empty list, which would throw.
		if (testList.size() > 0) {
			// 单选题和判断题的操作
			if (testList.get(index).getTYPE_ID() == 1 || testList.get(index).getTYPE_ID() == 3) {
				// Both branches leave the buffer holding only letter. The first branch clears an
				// earlier pick, so picking B and then D stores D, not both. homeWorkMenu still
				// keeps one entry per pick, such as 7 B 1 followed by 7 D 1.
				if (singleChoiceBuffer.length() > 0) {
					singleChoiceBuffer.delete(0, singleChoiceBuffer.length());
					singleChoiceBuffer.append(letter);
					testList.get(index).setSelectedAnswer(singleChoiceBuffer.toString());
					CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID() + " " + singleChoiceBuffer.toString() + " " + testList.get(index).getTYPE_ID());
				} else {
					singleChoiceBuffer.append(letter);
					testList.get(index).setSelectedAnswer(singleChoiceBuffer.toString());
					CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID() + " " + singleChoiceBuffer.toString() + " " + testList.get(index).getTYPE_ID());
				}
				// 记录用户选择的答案及id值。
				CourseDetailThePapersActivity.paperId.add(testList.get(index).getPAPER_ID());
			}else if (testList.get(index).getTYPE_ID() == 2) {

				// 多选题的操作
				if (!testList.get(index).getBuffer().toString().contains(letter)) {
					// contains is a plain substring test. Each buffer entry is one letter followed
					// by a comma, so testing the bare letter finds it. Letters are appended in
					// pick order: picking C and then A gives C,A, and the answer C,A, which
					// pagerChanged reorders before matching.
					testList.get(index).setBuffer(testList.get(index).getBuffer().append(letter + ","));

				}
				// Cuts at the last comma to drop the trailing one, so C,A, becomes C,A. This needs
				// at least one comma in the buffer; otherwise lastIndexOf returns -1 and
				// substring(0, -1) throws.
				info = testList.get(index).getBuffer().toString()
						.substring(0, testList.get(index).getBuffer().lastIndexOf(","));
				testList.get(index).setSelectedAnswer(info);
				// The entry is added even when letter was already in the buffer, so the same
				// answer can appear more than once in homeWorkMenu.
				CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID() + " " + testList.get(index).getSelectedAnswer() + " " + testList.get(index).getTYPE_ID());
				// 记录用户选择的答案及id值。
				CourseDetailThePapersActivity.paperId.add(testList.get(index).getPAPER_ID());

			}
		}

	}

	/**
	 * 取消多选题的一个选项：不论该字母在缓冲区哪个位置都去掉，答案随之更新；全部取消后本题算未作答
	 */
	private void unselectAnswer(String letter) {
		// Searches for the letter together with its comma, wherever it sits. For the buffer C,A,
		// and letter A, the match is at offset 2.
		int at = testList.get(index).getBuffer().indexOf(letter + ",");
		if (at < 0) {
			// A letter that was never added leaves the answer, the buffer and homeWorkMenu
			// untouched. The caller's exact-match chains then work on the stored answer as it is.
			return;
		}
		// Removes exactly the letter and its comma. C,A, with the match at 2 becomes C,.
		testList.get(index).getBuffer().delete(at, at + 2);
		// An empty buffer has no comma to cut at, so it maps straight to an empty answer.
		// Otherwise the trailing comma is cut off as in selectAnswer, which turns C, into C.
		info = testList.get(index).getBuffer().length() == 0 ? "" : testList.get(index).getBuffer().toString()
				.substring(0, testList.get(index).getBuffer().lastIndexOf(","));
		testList.get(index).setSelectedAnswer(info);
		// A remaining answer is added to homeWorkMenu as a new entry; earlier entries for the
		// question stay.
		if (info.length() > 0) {
			CourseDetailThePapersActivity.homeWorkMenu.add(testList.get(index).getID() + " " + info + " " + testList.get(index).getTYPE_ID());
		} else {
			// With no letters left, every homeWorkMenu entry for this question is removed, so it
			// no longer counts as answered there. The loop runs from the end because remove(i)
			// shifts the later items down, and a forward walk would skip the item after each
			// removal.
			for (int i = CourseDetailThePapersActivity.homeWorkMenu.size() - 1; i >= 0; i--) {
				// The space after the id keeps other questions out. With id 1 the prefix is 1
				// followed by a space, which an entry starting with 12 does not match.
				if (CourseDetailThePapersActivity.homeWorkMenu.get(i).startsWith(testList.get(index).getID() + " ")) {
					CourseDetailThePapersActivity.homeWorkMenu.remove(i);
				}
			}
		}
	}

	/**
	 * All seven boxes must already be bound before this is called. The boxes' listeners return at
	 * once while restoring is set, as it is whenever pagerChanged or the handler calls this.
	 */
	public void selectCheckBoxNone(){
		// setChecked(false) notifies a listener only when the box was checked. With restoring
		// false, that notification would reach unselectAnswer for the box's letter and change the
		// stored answer.
		acheckBox.setChecked(false);
		bcheckBox.setChecked(false);
		ccheckBox.setChecked(false);
		dcheckBox.setChecked(false);
		echeckBox.setChecked(false);
		fcheckBox.setChecked(false);
		gcheckBox.setChecked(false);
	}

	/******************************************************

	 <p>Title: pagerChanged</p>
	 <p>Description: refreshes the option views, the saved answer and the counter for the current question</p>

	 ******************************************************/
	private void pagerChanged() {
		// Computes answerInfo from the stored answer. getSelectedAnswer must not return null here,
		// since toCharArray on null throws a NullPointerException.
		if (testList.size() > 0) {
			// the saved answer is sorted so that it can be compared with the fixed combinations below
			char[] sortStr = testList.get(index).getSelectedAnswer()
					.toCharArray();
			// bubbleSort reorders the characters in place. The comparisons below expect an
			// ascending result, in which every comma comes first because a comma's char code is
			// below those of A to G; C,A then reads ,AC.
			CommonMethod.bubbleSort(sortStr);
			answerInfo = String.valueOf(sortStr);
			// Keeping only the text after the last comma strips the leading commas, so ,AC becomes
			// AC. An answer with no comma, such as B or an empty string, passes through unchanged,
			// because lastIndexOf returns -1 and the substring starts at 0.
			answerInfo = answerInfo.substring(answerInfo.lastIndexOf(",") + 1);
		}
		// TYPE_ID 1 and 3 are answered by tapping a row, with one marker image per option. Their
		// check boxes are hidden so that they cannot be toggled on these questions.
		if (testList.get(index).getTYPE_ID() == 1
				|| testList.get(index).getTYPE_ID() == 3) {// options marked by images
			acheckBox.setVisibility(View.GONE);
			bcheckBox.setVisibility(View.GONE);
			ccheckBox.setVisibility(View.GONE);
			dcheckBox.setVisibility(View.GONE);
			echeckBox.setVisibility(View.GONE);
			fcheckBox.setVisibility(View.GONE);
			gcheckBox.setVisibility(View.GONE);

			// 7 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() != null
					& testList.get(index).getOPTIONS().getF() != null
					& testList.get(index).getOPTIONS().getG() != null) {
				// The option-count blocks test exact patterns of which options are set, using & so
				// that all seven getters run every time; getOPTIONS() must not be null. Each
				// pattern is a run of options from A with the rest null, so at most one block
				// matches. A question with a gap, such as A, B and D set with C null, or with only
				// A set, matches none, and the rows keep the visibility left by the previous
				// question.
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
			// 6 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() != null
					& testList.get(index).getOPTIONS().getF() != null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 5 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() != null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 4 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() == null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 3 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() == null
					& testList.get(index).getOPTIONS().getE() == null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 2 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() == null
					& testList.get(index).getOPTIONS().getD() == null
					& testList.get(index).getOPTIONS().getE() == null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
				// Two options, A and B, is the smallest set this branch handles. Unlike the
				// TYPE_ID 2 branch, it has no one-option block.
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
			// Only a stored answer of a single letter highlights a marker; toUpperCase lets a
			// lowercase letter match too. A longer answerInfo, such as AB, matches none of these
			// branches and leaves the markers as they were.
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
			} else {
				// An empty answer resets every marker to normal, so a pick shown on the previous
				// page does not carry over. selectNone checks isAdded as well.
				if (isAdded())
					selectNone();
			}
		} else if (testList.get(index).getTYPE_ID() == 2) {// options marked by check boxes
			// TYPE_ID 2 is answered through the check boxes, so the marker images are hidden here.
			ivAnswerA.setVisibility(View.GONE);
			ivAnswerB.setVisibility(View.GONE);
			ivAnswerC.setVisibility(View.GONE);
			ivAnswerD.setVisibility(View.GONE);
			ivAnswerE.setVisibility(View.GONE);
			ivAnswerF.setVisibility(View.GONE);
			ivAnswerG.setVisibility(View.GONE);

			// 7 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() != null
					& testList.get(index).getOPTIONS().getF() != null
					& testList.get(index).getOPTIONS().getG() != null) {
				// The same exclusive patterns as in the marker branch, now showing or hiding each
				// row together with its check box.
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
			// 6 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() != null
					& testList.get(index).getOPTIONS().getF() != null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 5 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() != null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 4 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() != null
					& testList.get(index).getOPTIONS().getE() == null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 3 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() != null
					& testList.get(index).getOPTIONS().getD() == null
					& testList.get(index).getOPTIONS().getE() == null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 2 options
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() != null
					& testList.get(index).getOPTIONS().getC() == null
					& testList.get(index).getOPTIONS().getD() == null
					& testList.get(index).getOPTIONS().getE() == null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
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
			// 1 option
			if (testList.get(index).getOPTIONS().getA() != null
					& testList.get(index).getOPTIONS().getB() == null
					& testList.get(index).getOPTIONS().getC() == null
					& testList.get(index).getOPTIONS().getD() == null
					& testList.get(index).getOPTIONS().getE() == null
					& testList.get(index).getOPTIONS().getF() == null
					& testList.get(index).getOPTIONS().getG() == null) {
				// One option: only row A and its box stay visible. This block exists only for
				// TYPE_ID 2.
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
			// Type 2 answers are compared case-sensitively against the uppercase combinations
			// listed below. A sorted string that is not listed matches no branch; either way the
			// checkLetters call after the chain sets every box from whether the answer holds its letter.
			restoring = true;
			// restoring is set just before this chain and cleared after checkLetters. Every
			// setChecked in between is therefore ignored by the box listeners and does not rewrite
			// the answer being restored. Anything that left the method between the two assignments
			// would keep restoring true and make every box ignore the user.
			if (answerInfo != null && !answerInfo.equals("")) {
				// all
				if (answerInfo.equals("ABCDEFG")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(true);
				}
				// one
				else if (answerInfo.equals("A")) {
					// Every branch in this chain sets boxes in varying order; the checkLetters call after
					// the chain sets all of them again, so no box keeps a state from the previous
					// question.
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
				}
				// two
				else if (answerInfo.equals("AB")) {
					// Two letters: a stored answer of B,A has already become AB and lands here.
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
				}
				// three
				else if (answerInfo.equals("ABC")) {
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
					// These six tests use endsWith. In a sorted string without commas, any
					// character in front of A would have to sort below A. For answers made only of
					// the letters A to G, each test therefore matches just the exact three
					// letters, such as ADE.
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
				}
				// four
				else if (answerInfo.equals("ABCD")) {
					// Four letters: ABCD covers a stored answer of D,C,B,A or any other order of
					// the same four letters.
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
				}
				// five
				else if (answerInfo.equals("ABCDE")) {
					// Of the twenty-one possible five-letter sets among A to G, only ABCDE is
					// listed, and of the seven six-letter sets only ABCDEF is.
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(false);
					gcheckBox.setChecked(false);
				}
				// six
				else if (answerInfo.equals("ABCDEF")) {
					acheckBox.setChecked(true);
					bcheckBox.setChecked(true);
					ccheckBox.setChecked(true);
					dcheckBox.setChecked(true);
					echeckBox.setChecked(true);
					fcheckBox.setChecked(true);
					gcheckBox.setChecked(false);
				}
			} else {
				// An empty answer clears all seven boxes while restoring is still true, so these
				// unchecks do not reach unselectAnswer.
				selectCheckBoxNone();
			}
			// Runs with answerInfo even when it is empty or matched no branch, so it is the last
			// step that sets the boxes on every TYPE_ID 2 page change before restoring is cleared.
			CommonMethod.checkLetters(answerInfo, acheckBox, bcheckBox, ccheckBox, dcheckBox, echeckBox, fcheckBox, gcheckBox);
			// Cleared only after the last programmatic setChecked, so from here on user taps on
			// the boxes reach the listeners again.
			restoring = false;
		} else {
			// Any TYPE_ID other than 1, 2 or 3 hides all seven rows, so the question shows no
			// options and offers nothing to record.
			llAnswerA.setVisibility(View.GONE);
			llAnswerB.setVisibility(View.GONE);
			llAnswerC.setVisibility(View.GONE);
			llAnswerD.setVisibility(View.GONE);
			llAnswerE.setVisibility(View.GONE);
			llAnswerF.setVisibility(View.GONE);
			llAnswerG.setVisibility(View.GONE);
		}
		// index is an int, so index + 1 is added before the string is joined. index 2 with
		// totalCount 10 shows 3/10.
		tvHomeworkNumber.setText(index + 1 + "/" + totalCount);

	}

    /**
     * Posts one answer for one question, together with the user id from the userInfo preferences.
     * Success is ignored and failure only shows a toast, so the caller gets no result back and
     * nothing is retried.
     */
    public void saveHomeWork(String examID, String testId, String studentAnswer ,String paperId) {
        String userId;
        SharedPreferences settings = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // A missing userId is sent as the string 0.
        userId = settings.getString("userId", "0");
        // 网络缓存20s
        HttpConfig config = new HttpConfig();
        // The cache time applies only to this KJHttp instance; the request below builds its own
        // configuration.
        config.cacheTime = 20000;
        KJHttp kjh = new KJHttp(config);
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("examId", examID);
        params.put("testId", testId);
        // The paper id is sent under the key paperID, spelled with a capital ID, while examId and
        // testId end in a lowercase d. The keys must match what the server reads.
        params.put("paperID", paperId);
        params.put("answer", studentAnswer);
        kjh.post("https://app-host.example/app/exam.do?method=userSubmitTest", params, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The error number and message are not shown; the toast text is fixed.
                ViewInject.toast("答案提交失败，请检查网络");
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }

    /**
     * Shows A as the chosen marker: A gets the pressed drawable and the other six the normal one,
     * so exactly one marker looks pressed afterwards. The isAdded check matters because
     * getResources throws IllegalStateException when the fragment is not attached to an activity,
     * which can happen when a callback arrives after the fragment has gone.
     */
    public void selectA()
    {
        if(isAdded())
        {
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
     * Same as selectA with B pressed. selectA to selectG differ only in which drawable is the
     * pressed one.
     */
    public void selectB()
    {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_pressed));
            ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
        }
    }

    public void selectC()
    {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_pressed));
            ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
        }
    }

    public void selectD()
    {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_pressed));
            ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
        }
    }

    public void selectE()
    {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_pressed));
            ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
        }
    }

    public void selectF()
    {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(R.drawable.answer_f_pressed));
            ivAnswerG.setImageDrawable(getResources().getDrawable(R.drawable.answer_g_normal));
        }
    }

    public void selectG()
    {
        if(isAdded())
        {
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
     * Resets all seven markers to the normal drawable. It is used when the current marker question
     * has no stored answer.
     */
    public void selectNone()
    {
        if(isAdded())
        {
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
     * Fetches every question of the exam for the stored user and hands them to the pager. A
     * progress dialog covers the wait and is dismissed in both callbacks. On success the first
     * question is drawn twice, once directly through pagerChanged and once through handler.
     */
    private void requestAllTestData(String examID) {
        // The dialog is final so that both anonymous callbacks can dismiss it.
        final ProgressDialog progressDialog= ProgressDialogUtils.getProgressDialog(getActivity(), getResources().getString(R.string.load_data));
        progressDialog.show();
        String userId;
        SharedPreferences settings = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // The user id defaults to the string 0 when none is stored.
        userId = settings.getString("userId", "0");
        HttpConfig config = new HttpConfig();
        KJHttp kjh = new KJHttp(config);
        HttpParams params = new HttpParams();
        params.put("examId", examID);
        params.put("userId", userId);
        kjh.post("https://app-host.example/app/exam.do?method=doFindAllTestIdByExamId", params, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Dismissed before parsing, so the dialog closes even when the body holds no
                // questions.
                progressDialog.dismiss();
                Gson gson = new Gson();
                allTestRetData = new CourseDetailTestRetData();
                // The object created on the line before is replaced at once by Gson's result.
                // fromJson returns null for an empty body and throws JsonSyntaxException for a
                // body that is not valid JSON.
                allTestRetData = gson.fromJson(t, CourseDetailTestRetData.class);
                // 有网络数据 走逻辑
                if (allTestRetData != null && allTestRetData.getTestList() != null
                        && allTestRetData.getTestList().size() > 0) {
                    // totalCount is set before the counter and pagerChanged use it. A response
                    // with no questions leaves it at 0, which also keeps the next button inert.
                    totalCount = allTestRetData.getTestList().size();
                    // index is still 0 on the first load, so this shows 1/n; pagerChanged writes
                    // the same text again.
                    tvHomeworkNumber.setText((index + 1) + "/" + totalCount);
                    // testList now refers to the response's list, so the empty list the adapter
                    // was built with is no longer the one the answer handlers edit. setList below
                    // gives the adapter this same list.
                    testList = allTestRetData.getTestList();
                    if (testList != null) {
                        // pagerChanged draws question index here because ViewPager does not report
                        // its first page through onPageSelected. It also computes answerInfo,
                        // which handler reads.
                        pagerChanged();
                    }
                    // The adapter gets the new list only after pagerChanged has run.
                    // notifyDataSetChanged then makes the pager rebuild its pages from it.
                    mDetailAdapter.setList(testList);
                    mDetailAdapter.notifyDataSetChanged();
                    // what is set to 0, but handleMessage never reads it, so any message sent to
                    // handler redraws the current question. Sending queues the redraw to run after
                    // this callback returns.
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure only the dialog is closed. pbLoading stays visible, testList stays
                // empty and totalCount stays 0.
                progressDialog.dismiss();
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment, and it handles messages there. handleMessage repeats pagerChanged's
     * drawing for testList.get(index), without updating the counter or recomputing answerInfo, and
     * also hides pbLoading. It must only receive messages once testList holds questions, because
     * it reads testList.get(index) straight away.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hides the spinner first, so it is gone whichever branch below runs.
            pbLoading.setVisibility(View.GONE);
            // Same type split as pagerChanged: TYPE_ID 1 and 3 use markers, 2 uses check boxes,
            // and any other value falls to the last branch.
            if (testList.get(index).getTYPE_ID() == 1
                    || testList.get(index).getTYPE_ID() == 3) {
                acheckBox.setVisibility(View.GONE);
                bcheckBox.setVisibility(View.GONE);
                ccheckBox.setVisibility(View.GONE);
                dcheckBox.setVisibility(View.GONE);
                echeckBox.setVisibility(View.GONE);
                fcheckBox.setVisibility(View.GONE);
                gcheckBox.setVisibility(View.GONE);
                // Same exclusive option patterns as in pagerChanged, tested with & so that all
                // seven getters run. At most one block matches, and a question whose options have
                // a gap matches none.
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() != null
                        & testList.get(index).getOPTIONS().getF() != null
                        & testList.get(index).getOPTIONS().getG() != null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() != null
                        & testList.get(index).getOPTIONS().getF() != null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() != null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() == null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() == null
                        & testList.get(index).getOPTIONS().getE() == null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() == null
                        & testList.get(index).getOPTIONS().getD() == null
                        & testList.get(index).getOPTIONS().getE() == null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                // answerInfo still holds what pagerChanged last computed. The marker drawn here
                // therefore matches the one pagerChanged drew, even when an answer was picked in
                // between.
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
                } else {
                    if (isAdded()) {
                        selectNone();
                    }
                }
            } else if (testList.get(index).getTYPE_ID() == 2) {
                // Check-box questions hide the marker images, as in pagerChanged.
                ivAnswerA.setVisibility(View.GONE);
                ivAnswerB.setVisibility(View.GONE);
                ivAnswerC.setVisibility(View.GONE);
                ivAnswerD.setVisibility(View.GONE);
                ivAnswerE.setVisibility(View.GONE);
                ivAnswerF.setVisibility(View.GONE);
                ivAnswerG.setVisibility(View.GONE);
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() != null
                        & testList.get(index).getOPTIONS().getF() != null
                        & testList.get(index).getOPTIONS().getG() != null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() != null
                        & testList.get(index).getOPTIONS().getF() != null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() != null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() != null
                        & testList.get(index).getOPTIONS().getE() == null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() != null
                        & testList.get(index).getOPTIONS().getD() == null
                        & testList.get(index).getOPTIONS().getE() == null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() != null
                        & testList.get(index).getOPTIONS().getC() == null
                        & testList.get(index).getOPTIONS().getD() == null
                        & testList.get(index).getOPTIONS().getE() == null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                if (testList.get(index).getOPTIONS().getA() != null
                        & testList.get(index).getOPTIONS().getB() == null
                        & testList.get(index).getOPTIONS().getC() == null
                        & testList.get(index).getOPTIONS().getD() == null
                        & testList.get(index).getOPTIONS().getE() == null
                        & testList.get(index).getOPTIONS().getF() == null
                        & testList.get(index).getOPTIONS().getG() == null) {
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
                // The checkLetters call after the chain sets every box from whether the answer holds its
                // letter, so a value left checked by an earlier question does not carry over.
                restoring = true;
                // A non-empty answer is matched against the list below. An empty one goes to
                // selectCheckBoxNone, still while restoring is true.
                if (answerInfo != null && !answerInfo.equals("")) {
                    // Matching is case-sensitive and needs the whole string in A-to-G order. "ab"
                    // or "BA" matches nothing. Only the strings listed below are recognised. Any
                    // other value, for example "EF" or "ABCDEG", matches no branch and is set by
                    // the checkLetters call after the chain alone.
                    if (answerInfo.equals("ABCDEFG")) {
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
                    // 什么都不选择
                    selectCheckBoxNone();
                }
                // Sets the boxes from answerInfo as the last step, before restoring is cleared on
                // the next line.
                CommonMethod.checkLetters(answerInfo, acheckBox, bcheckBox, ccheckBox, dcheckBox, echeckBox, fcheckBox, gcheckBox);
                // From here on, a change to a box is a user change again and reaches selectAnswer
                // or unselectAnswer.
                restoring = false;
            } else {
                // In this branch any other TYPE_ID hides rows B to G, and row A keeps its current
                // visibility. pagerChanged's matching branch hides all seven rows.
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
