/*
 * Shows a questionnaire loaded from the network, one question per ViewPager page, and posts each
 * option the user picks as soon as it is picked. onCreateView runs initData, which reads the "dId"
 * argument and starts the load, and then initWidget, which binds the views and listeners; the load
 * callback relies on both having run. Type 1 questions use lettered rows with badge images and
 * type 2 questions use checkboxes, and a question with two to seven options shows only that many
 * rows. The page listener, the selection listeners, pagerChanged and the Handler that redraws
 * after loading all share index, demandList, answer, answerInfo, multifyChoiceBuffer and
 * restoring.
 */
package com.tallenia.fragment;

import android.app.ProgressDialog;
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
import com.tallenia.adapter.QuestionnaireDetailAdapter;
import com.tallenia.bean.QuestionnaireDetailData;
import com.tallenia.bean.QuestionnaireDetailRetData;
import com.tallenia.util.CommonMethod;
import com.tallenia.util.ProgressDialogUtils;

import java.util.ArrayList;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpConfig;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * Every request and drawable lookup goes through getActivity() or getResources(), so the class
 * works only while attached to an activity. That is why the badge-drawing methods and the failure
 * toast check isAdded() first.
 */
public class SurveyPageFragment extends Fragment
{
    protected static final String TAG = "SurveyPageFragment";
    
    /**
     * Option rows for letters A to G. A letter's place in this run is its index into the
     * question's option list, so A is option 0 and G is option 6. pagerChanged shows only as many
     * rows as the question has options, capped at seven.
     */
    private LinearLayout llAnswerA,llAnswerB,llAnswerC,llAnswerD,llAnswerE,llAnswerF,llAnswerG;
    
    /**
     * Letter badges that selectA to selectG and selectNone switch between normal and pressed
     * drawables to show the single-choice answer. They are hidden on multi-choice pages.
     */
    private ImageView ivAnswerA,ivAnswerB,ivAnswerC,ivAnswerD,ivAnswerE,ivAnswerF,ivAnswerG;

    private LinearLayout llAnswer;
    
    /**
     * Arrow buttons that move the pager one page. The move fires onPageSelected, which updates
     * index and redraws through pagerChanged.
     */
    private ImageView ivNext,ivPrevious;
    
    // 当前题号/总题数
    private TextView tvHomeworkNumber;
    /**
     * Pager adapter. initData creates it around the empty list, and the success callback gives it
     * the loaded list through setList.
     */
    QuestionnaireDetailAdapter mDetailAdapter;
    /**
     * Questions of the current questionnaire. It starts as an empty list so the size checks work
     * before loading, and the success callback replaces the reference with the parsed list. Each
     * question's chosen answer is stored back on its item, which is how a page remembers its
     * answer while the user swipes.
     */
    ArrayList<QuestionnaireDetailData> demandList;
    
    /**
     * Parsed response of the load request; only its question list is read.
     */
    QuestionnaireDetailRetData qnRetData;
    
    /**
     * Multi-choice boxes, one per letter like the rows above. Checking a box records and submits
     * its letter. Unchecking one sends nothing and does not remove the letter from the running
     * selection.
     */
    private CheckBox acheckBox;
    
    private CheckBox bcheckBox;
    
    private CheckBox ccheckBox;
    
    private CheckBox dcheckBox;

    private CheckBox echeckBox;
    
    private CheckBox fcheckBox;
    
    private CheckBox gcheckBox;
    
    /**
     * Questionnaire id taken from the "dId" argument and sent with the load and with every
     * submitted answer. Without arguments it stays null.
     */
    String demandId;
    
    /**
     * Number of questions in the loaded list, 0 until a load succeeds. It bounds the next arrow
     * and is the denominator of the counter text.
     */
    int totalCount;
    
    /**
     * Set in initData, but each request method builds its own local HttpConfig, which shadows this
     * field.
     */
    HttpConfig config;
    
    /**
     * Loading indicator. Only the Handler hides it, after a successful load, so a failed or empty
     * load leaves it showing.
     */
    ProgressBar pbLoading;

    // 当前显示的index
    int index;
    
    // 用户选择的答案
    String answer;
    
    /**
     * Running multi-choice selection for the page on screen, written as letters that each end with
     * a comma, e.g. "A,C,". pagerChanged clears it on every multi-choice page and then seeds it
     * with that page's saved answer.
     */
    private StringBuffer multifyChoiceBuffer = new StringBuffer();
    
    /**
     * Collects letters with no separator when the current question's TERM_TYPE is neither 1 nor 2.
     */
    private StringBuffer multifyChoiceBuffer1 = new StringBuffer();
    
    // 恢复多选题的勾选时不再提交答案
    boolean restoring;
    
    /**
     * Root of the inflated layout; initWidget finds every child view through it.
     */
    View view;
    
    /**
     * Saved answer of the question on screen, copied in by pagerChanged. The Handler reads it for
     * multi-choice pages.
     */
    String answerInfo= "";
    
    /**
     * Multi-choice selection without its trailing comma, in the form stored on the question.
     */
    String info = "";
    
    /**
     * Pager with one page per question. Its page-change listener drives most redraws.
     */
    private ViewPager vpHomework;

    ProgressDialog mProgressDialog;

    /**
     * The two steps run in an order that matters. initData starts the load before initWidget binds
     * any views, and the load callback uses tvHomeworkNumber, pbLoading and the option views, so
     * it relies on the response arriving after initWidget has bound them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflated with a null parent and kept in a field for the findViewById calls in
        // initWidget.
        view = inflater.inflate(R.layout.frag_do_survey, null);
        initData();
        initWidget();
        return view;
    }

    private void initData()
    {    
        config = new HttpConfig();
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // The default passed to getString is the field itself, so a missing "dId" key keeps
            // whatever demandId already holds, which is null on a fresh fragment.
            demandId = bundle.getString("dId", demandId);
        }
     
        // The empty list and the adapter around it exist before any request, so the pager and the
        // size checks in pagerChanged and the Handler work while data is still loading.
        demandList = new ArrayList<QuestionnaireDetailData>();
        mDetailAdapter = new QuestionnaireDetailAdapter(getActivity(), demandList);
        // Starts the load; the result comes back through the callback in requestAllTestData.
        requestAllTestData(demandId);    
        
    }

    /**
     * Binds every view that the listeners and redraw code use, then attaches the listeners.
     * Nothing here waits for data.
     */
    private void initWidget()
    {
        vpHomework = (ViewPager) view.findViewById(R.id.vp_surverywork);
        
        // The adapter still holds the empty list, so the pager has no pages until the load
        // succeeds.
        vpHomework.setAdapter(mDetailAdapter);
        
        
        pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
        
        ivNext = (ImageView) view.findViewById(R.id.iv_next);
        ivPrevious = (ImageView) view.findViewById(R.id.iv_previous);

        tvHomeworkNumber = (TextView) view
                .findViewById(R.id.tv_homework_number);

        // Rows, badges and checkboxes are bound one letter at a time. The layout must define all
        // seven of each, or the later setVisibility calls fail on a null view.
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
        
        llAnswer = (LinearLayout) view.findViewById(R.id.ll_answer);
        acheckBox = (CheckBox) view.findViewById(R.id.a_checkBox);
        bcheckBox = (CheckBox) view.findViewById(R.id.b_checkBox);
        ccheckBox = (CheckBox) view.findViewById(R.id.c_checkBox);
        dcheckBox = (CheckBox) view.findViewById(R.id.d_checkBox);
        echeckBox = (CheckBox) view.findViewById(R.id.e_checkBox);
        fcheckBox = (CheckBox) view.findViewById(R.id.f_checkBox);
        gcheckBox = (CheckBox) view.findViewById(R.id.g_checkBox);
        // Listeners are attached last because their bodies read the fields bound above.
        setListener();

    }

    private void setListener()
    {
        // Only page selection matters here; the scroll callbacks are left empty.
        vpHomework.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageSelected(int position)
            {
            
                // index must change before pagerChanged, which looks up the question at that
                // position.
                index = position;
                
                pagerChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                
            }
        });
       
        
        // Each box listener acts only on a change to checked. CompoundButton also calls it when
        // code runs setChecked(true), which is why pagerChanged raises restoring while it restores
        // boxes. The answer field is still set before selectAnswer returns early.
        acheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (isChecked)
                {
                    answer = "A";
                    selectAnswer(answer);
                }
            }
        });
        bcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (isChecked)
                {
                    answer = "B";
                    selectAnswer(answer);
                }

            }
        });
        
        ccheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (isChecked)
                {
                    answer = "C";
                    selectAnswer(answer);
                }
            }
        });
        
        dcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (isChecked)
                {
                    answer = "D";
                    selectAnswer(answer);
                }
            }
        });
        
        echeckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (isChecked)
                {
                    answer = "E";
                    selectAnswer(answer);
                }
            }
        });
        
        fcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                if (isChecked)
                {
                    answer = "F";
                    selectAnswer(answer);
                }
            }
        });
        
        // Same pattern as A; selectAnswer maps G to option position 6.
        gcheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                
                if (isChecked)
                {
                    answer = "G";
                    selectAnswer(answer);
                }
                
            }
        });
        
        // A row tap first switches the badges so that A shows pressed, then records and submits
        // the letter. On a multi-choice page the badges are hidden, but the tap still goes through
        // selectAnswer, so it appends A to the running selection just as checking the box would.
        llAnswerA.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                selectA();

                // 将答案存放进来
                answer = "A";
                selectAnswer(answer);
            }
        });

        llAnswerB.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                selectB();
                // 将答案存放进来
                answer = "B";
                selectAnswer(answer);

            }
        });

        llAnswerC.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                selectC();
                // 将答案存放进来
                answer = "C";
                selectAnswer(answer);

            }
        });

        llAnswerD.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                selectD();
                // 将答案存放进来
                answer = "D";
                selectAnswer(answer);
            }
        });
        
        llAnswerE.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                selectE();
                // 将答案存放进来
                answer = "E";
                selectAnswer(answer);
            }
        });
        llAnswerF.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                selectF();
                // 将答案存放进来
                answer = "F";
                selectAnswer(answer);
            }
        });
        // The last row follows the same steps with G, and it is only visible when the question has
        // seven or more options.
        llAnswerG.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                selectG();
                // 将答案存放进来
                answer = "G";
                selectAnswer(answer);
            }
        });

        // 显示下一题
        ivNext.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                
                // Stops at the last page. With totalCount 5 and index 4, 5 < 5 is false and the
                // tap does nothing. Before loading, totalCount is 0, so the arrow never moves.
                if (index + 1 < totalCount)
                {
                    vpHomework.setCurrentItem(index + 1);
                }
               
            }
        });

        // 显示上一题
        ivPrevious.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
              
                    // There is no lower bound check. On the first page this asks for item -1,
                    // which ViewPager clamps to page 0, so the page stays where it is.
                    vpHomework.setCurrentItem(index - 1);

            }
        });
    }
    
    /**
     * Turns a letter into a submission for the question at index. The letter's position in A to G
     * picks an entry in getTestOptionsList, whose ID is posted with the question id and type. The
     * choice is also recorded on the question so the page can be redrawn later. Nothing happens
     * while restoring is set or before questions are loaded.
     */
    private void selectAnswer(String answer)
    {
        if (restoring)
        {
            return;
        }
       
        // Guards against taps before loading, when demandList is still the initial empty list.
        if (demandList.size() > 0)
        {
            // Single choice: each tap posts a new answer for the same question, and there is no
            // way to unselect.
            if (demandList.get(index).getTERM_TYPE() == 1)// 单选题
            {
                
                // A maps to option 0, B to 1 and so on up to G at 6. pagerChanged hides rows
                // beyond the option count, so on a page with three options only A to C can be
                // tapped. A letter past the list size would throw IndexOutOfBoundsException.
                if (answer.equals("A"))
                {
                    
                    saveHomeDemandData(demandId,
                            demandList.get(index).getId(), demandList.get(index)
                                    .getTestOptionsList().get(0).getID(),
                                    demandList.get(index).getTERM_TYPE());
                }
                else if (answer.equals("B"))
                {
                    saveHomeDemandData(demandId,
                            demandList.get(index).getId(), demandList.get(index)
                                    .getTestOptionsList().get(1).getID(),
                                    demandList.get(index).getTERM_TYPE());
                }
                else if (answer.equals("C"))
                {
                    saveHomeDemandData(demandId,
                            demandList.get(index).getId(), demandList.get(index)
                                    .getTestOptionsList().get(2).getID(),
                                    demandList.get(index).getTERM_TYPE());
                }
                else if (answer.equals("D"))
                {
                    saveHomeDemandData(demandId,
                            demandList.get(index).getId(), demandList.get(index)
                                    .getTestOptionsList().get(3).getID(),
                                    demandList.get(index).getTERM_TYPE());
                }
                else if (answer.equals("E"))
                {
                    saveHomeDemandData(demandId,
                            demandList.get(index).getId(), demandList.get(index)
                                    .getTestOptionsList().get(4).getID(),
                                    demandList.get(index).getTERM_TYPE());
                }
                else if (answer.equals("F"))
                {
                    saveHomeDemandData(demandId,
                            demandList.get(index).getId(), demandList.get(index)
                                    .getTestOptionsList().get(5).getID(),
                                    demandList.get(index).getTERM_TYPE());
                }
                else if (answer.equals("G"))
                {
                    saveHomeDemandData(demandId,
                            demandList.get(index).getId(), demandList.get(index)
                                    .getTestOptionsList().get(6).getID(),
                                    demandList.get(index).getTERM_TYPE());
                }

                // 答题卡显示选择到了那个了答案
                demandList.get(index).setSelectedAnswer(answer);

            }    
           
            else if (demandList.get(index).getTERM_TYPE() == 2)// 多选题
            {
            
                // Builds the stored string from the buffer. Starting empty, checking A gives
                // buffer "A," and stored "A"; checking C next gives buffer "A,C," and stored
                // "A,C". The order is tap order, so C then A is stored as "C,A", and unchecking
                // then rechecking A gives "A,C,A".
                if (multifyChoiceBuffer.length() > 0)
                {
                    multifyChoiceBuffer.append(answer+",");
                    // lastIndexOf finds the comma just appended, so the substring drops only that
                    // trailing comma.
                    info = multifyChoiceBuffer.toString().substring(0, multifyChoiceBuffer.lastIndexOf(","));
                    demandList.get(index).setSelectedAnswer(info);
                }
                else
                 {
                     multifyChoiceBuffer.append(answer+",");
                     demandList.get(index).setSelectedAnswer(answer);
                 }
                
               
                
                // Each checked letter is posted on its own with only that option's ID, so a
                // question answered A and C causes two separate submissions.
                if (answer.equals("A"))
                {

                    saveHomeDemandData(demandId, demandList.get(index).getId(),
                            demandList.get(index).getTestOptionsList().get(0)
                                    .getID(), demandList.get(index)
                                    .getTERM_TYPE());
                }
                else if (answer.equals("B"))
                {
                    saveHomeDemandData(demandId, demandList.get(index).getId(),
                            demandList.get(index).getTestOptionsList().get(1)
                                    .getID(), demandList.get(index)
                                    .getTERM_TYPE());
                }
                else if (answer.equals("C"))
                {
                    saveHomeDemandData(demandId, demandList.get(index).getId(),
                            demandList.get(index).getTestOptionsList().get(2)
                                    .getID(), demandList.get(index)
                                    .getTERM_TYPE());
                }
                else if (answer.equals("D"))
                {
                    saveHomeDemandData(demandId, demandList.get(index).getId(),
                            demandList.get(index).getTestOptionsList().get(3)
                                    .getID(), demandList.get(index)
                                    .getTERM_TYPE());
                }
                else if (answer.equals("E"))
                {
                    saveHomeDemandData(demandId, demandList.get(index).getId(),
                            demandList.get(index).getTestOptionsList().get(4)
                                    .getID(), demandList.get(index)
                                    .getTERM_TYPE());
                }
                else if (answer.equals("F"))
                {
                    saveHomeDemandData(demandId, demandList.get(index).getId(),
                            demandList.get(index).getTestOptionsList().get(5)
                                    .getID(), demandList.get(index)
                                    .getTERM_TYPE());
                }
                else if (answer.equals("G"))
                {
                    saveHomeDemandData(demandId, demandList.get(index).getId(),
                            demandList.get(index).getTestOptionsList().get(6)
                                    .getID(), demandList.get(index)
                                    .getTERM_TYPE());
                }
                
                
               
                
            }
            
            else
            {
                // No submission is made for these types; the letter only goes into the second
                // buffer.
                multifyChoiceBuffer1.append(answer);
            }
        }
        
        
       
    }
    
   
    /**
     * Redraws the controls for the question at index. It copies the saved answer into answerInfo,
     * shows the checkboxes or badges the type needs and as many rows as there are options,
     * restores the saved choice and updates the counter. It runs after every page change and once
     * after loading.
     */
    private void pagerChanged()
    {
        // With no questions it returns before touching any view, so the counter is not updated
        // either.
        if(demandList.size()>0)
        {
            answerInfo = demandList.get(index).getSelectedAnswer();
        }
        else
        {
            return;
        }
        
        // Single choice uses tappable rows and badges, so every checkbox is hidden.
        if (demandList.get(index).getTERM_TYPE() == 1)// 单选题
        {
            acheckBox.setVisibility(View.GONE);
            bcheckBox.setVisibility(View.GONE);
            ccheckBox.setVisibility(View.GONE);
            dcheckBox.setVisibility(View.GONE);
            echeckBox.setVisibility(View.GONE);
            fcheckBox.setVisibility(View.GONE);
            gcheckBox.setVisibility(View.GONE);
            // The option count decides how many rows and badges show, seven for seven or more.
            // These are separate ifs, not else-ifs, but the counts exclude each other, so at most
            // one runs. With 0 or 1 options none runs, and the rows keep the visibility of the
            // page shown before.
            if(demandList.get(index).getTestOptionsList()
                    .size() == 7 || demandList.get(index).getTestOptionsList().size() >7)
            {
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
            if(demandList.get(index).getTestOptionsList()
                    .size() == 6)
            {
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
            if(demandList.get(index).getTestOptionsList()
                    .size() == 5)
            {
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
            if(demandList.get(index).getTestOptionsList()
                    .size() == 4)
            {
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
            if(demandList.get(index).getTestOptionsList()
                    .size() == 3)
            {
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
            if(demandList.get(index).getTestOptionsList()
                    .size() == 2)
            {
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
            
           
            
            // Restores the badge from the saved letter, ignoring case. A saved value that is not a
            // single letter A to G, such as "A,C", matches no branch and leaves the badges as the
            // previous page drew them.
            if(answerInfo != null && !answerInfo.equals(""))
            {        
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
                }else if (answerInfo.toUpperCase().equals("F")) {
                    selectF();
                }else if (answerInfo.toUpperCase().equals("G")) {
                    selectG();
                }
            }
            else
            {
                // selectNone needs the fragment attached for getResources. With no saved answer,
                // all badges go back to normal.
                if(isAdded())
                {
                    selectNone();
                }
                
            }
        
            
        }
        else if (demandList.get(index).getTERM_TYPE() == 2)// 多选题
        {
           
            
            // Multi choice uses checkboxes. The letter badges are hidden, but the rows stay
            // tappable.
            ivAnswerA.setVisibility(View.GONE);
            ivAnswerB.setVisibility(View.GONE);
            ivAnswerC.setVisibility(View.GONE);
            ivAnswerD.setVisibility(View.GONE);
            ivAnswerE.setVisibility(View.GONE);
            ivAnswerF.setVisibility(View.GONE);
            ivAnswerG.setVisibility(View.GONE);
            
            // Clears the selection left from the previous page so one question's letters are not
            // appended to another's answer.
            if(multifyChoiceBuffer.length() > 0)
            {
                multifyChoiceBuffer.delete(0, multifyChoiceBuffer.length());
            }
            
            // Same count-to-rows mapping as the single-choice case, written as an else-if chain
            // that shows both rows and boxes.
            if(demandList.get(index).getTestOptionsList()
                    .size() == 7 || demandList.get(index).getTestOptionsList().size() >7)
            {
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
            else if(demandList.get(index).getTestOptionsList()
                    .size() == 6)
            {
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
            else if(demandList.get(index).getTestOptionsList()
                    .size() == 5)
            {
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
            else if(demandList.get(index).getTestOptionsList()
                    .size() == 4)
            {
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
            else if(demandList.get(index).getTestOptionsList()
                    .size() == 3)
            {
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
            else if(demandList.get(index).getTestOptionsList()
                    .size() == 2)
            {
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
            
             
            
            // Re-checks the saved letters and seeds the buffer with them plus a trailing comma.
            // For saved "A,C" the buffer becomes "A,C,", so checking D next stores "A,C,D".
            if(answerInfo != null && !answerInfo.equals(""))
            {
                // 按保存的答案设置每个选项的勾选，其余的清除
                restoring = true;
                multifyChoiceBuffer.append(answerInfo + ",");
                CommonMethod.checkLetters(answerInfo, acheckBox, bcheckBox, ccheckBox, dcheckBox, echeckBox, fcheckBox, gcheckBox);
                // Only the strings written out below match, and only exactly, with the letters in
                // that order. Each branch checks its letters, and only the first three also
                // uncheck the letters after them. For "A,C" the A and C listeners still run and
                // leave answer as "C", while selectAnswer returns early.
                if(answerInfo.equals("A,B,C,D,E,F,G"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                    gcheckBox.setChecked(true);
               
                }
                else if(answerInfo.equals("A,B,C,D,E,F"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                    gcheckBox.setChecked(false);
                    
                }
                else if(answerInfo.equals("A,B,C,D,E"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                    fcheckBox.setChecked(false);
                    gcheckBox.setChecked(false);
                }
                else if(answerInfo.equals("A,B,C,D"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                
                }
               
                else if(answerInfo.equals("A,B"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,C"))
                {
                    acheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,D"))
                {
                    acheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,E"))
                {
                    acheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,F"))
                {
                    acheckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,G"))
                {
                    acheckBox.setChecked(true);
                    gcheckBox.setChecked(true);
                }
                
                else if(answerInfo.equals("B,C"))
                {
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                }
                else if(answerInfo.equals("B,D"))
                {
                    bcheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("B,E"))
                {
                    bcheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                }
                else if(answerInfo.equals("B,F"))
                {
                    bcheckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("B,G"))
                {
                    bcheckBox.setChecked(true);
                    gcheckBox.setChecked(true);
                }
                
                else if(answerInfo.equals("C,D"))
                {
                    ccheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("C,E"))
                {
                    ccheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                }
                else if(answerInfo.equals("C,F"))
                {
                    ccheckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("C,G"))
                {
                    ccheckBox.setChecked(true);
                    gcheckBox.setChecked(true);
                }
                
                else if(answerInfo.equals("A,B,C"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,B,D"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,B,E"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,B,F"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,B,G"))
                {
                    acheckBox.setChecked(true);
                    bcheckBox.setChecked(true);
                    gcheckBox.setChecked(true);
                }
               
               
                else if(answerInfo.equals("B,C,D"))
                {
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("B,C,E"))
                {
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                }
                else if(answerInfo.equals("B,C,F"))
                {
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("B,C,G"))
                {
                    bcheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    gcheckBox.setChecked(true);
                }
                
                else if(answerInfo.equals("A,C,D"))
                {
                    acheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    dcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,C,E"))
                {
                    acheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    echeckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,C,F"))
                {
                    acheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    fcheckBox.setChecked(true);
                }
                else if(answerInfo.equals("A,C,G"))
                {
                    acheckBox.setChecked(true);
                    ccheckBox.setChecked(true);
                    gcheckBox.setChecked(true);
                }
                // Must come after every setChecked above. If anything before it threw, restoring
                // would stay true and selectAnswer would ignore every later pick.
                restoring = false;
            }
           else
           {
               // With no saved answer every box is cleared. restoring is false here, but
               // unchecking calls the listeners only with isChecked false, which they ignore.
               selectCheckBoxNone();
           }
        }
        else
        {
            // Any other type hides rows A to D only. Rows E to G, the badges and the boxes keep
            // the state the previous page left.
            llAnswerA.setVisibility(View.GONE);
            llAnswerB.setVisibility(View.GONE);
            llAnswerC.setVisibility(View.GONE);
            llAnswerD.setVisibility(View.GONE);
        }
        
        // Shows the 1-based position over the total, e.g. index 2 of 10 questions shows "3/10".
        tvHomeworkNumber.setText((index + 1) + "/"
                + totalCount);
    }

    
    /**
     * 移除CHeckBox所有的状态
     */
    public void selectCheckBoxNone()
    {
        // Unchecking fires the box listeners with isChecked false, which they ignore, so no answer
        // is posted and the buffer is untouched.
        acheckBox.setChecked(false);
        bcheckBox.setChecked(false);
        ccheckBox.setChecked(false);
        dcheckBox.setChecked(false);
        echeckBox.setChecked(false);
        fcheckBox.setChecked(false);
        gcheckBox.setChecked(false);
    }
    
    /**
     * Posts one chosen option for one question: testId is the question id and studentAnswer is the
     * option ID that selectAnswer picked. The user id and token come from the "userInfo"
     * preferences. The fragment must be attached, since getActivity() is called without a check.
     */
    public void saveHomeDemandData(String demandID, String testId , String studentAnswer, int type)
    {
        SharedPreferences settings = getActivity().getSharedPreferences("userInfo", getActivity().MODE_PRIVATE);
        // Missing keys fall back to "0", and the request is still sent with that value.
        String session_key = settings.getString("sessionkey", "0");
        String userId = settings.getString("userId", "0");
        
        // Each call builds a new config and KJHttp instance, so nothing is shared between
        // submissions or with the load request, which has no cache time set.
        HttpConfig config = new HttpConfig();
        config.cacheTime = 20000;
        KJHttp kjh = new KJHttp(config);
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("tokenCode", session_key);
        params.put("demandId", demandID);
    
        params.put("questionId", testId);
        params.put("answer", studentAnswer);
        // The question type goes along as TERM_TYPE, so single and multi choice use the same call.
        params.put("TERM_TYPE", type);
        
        kjh.post("https://www.survey-host.example/app/demand.do?method=submitTest", params,new HttpCallBack()
        {
            @Override
            public void onFailure(int errorNo, String strMsg)
            {
                super.onFailure(errorNo, strMsg);
                // 答案未保存，提示用户
                if (isAdded())
                {
                    // Only the toast needs the fragment attached. The answer already stored on the
                    // question is kept, so the page still shows it after a failed post.
                    ViewInject.toast(getResources().getString(R.string.network_error));
                }
            }
            
            @Override
            public void onSuccess(String t)
            {
                // The response body is not examined; only transport failures reach onFailure and
                // the toast.
                super.onSuccess(t);
                
            }
        });
    }
    
    /**
     * Highlights A and sets the other six badges to normal, so only A shows pressed. Called by the
     * A row and by both restore paths. The isAdded check avoids getResources on a detached
     * fragment, which throws.
     */
    public void selectA() {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_pressed));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_normal));
        }
    }

    /**
     * Like selectA but with B pressed. All seven badges are written each time, so no earlier
     * highlight survives.
     */
    public void selectB() {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_pressed));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_normal));
        }
       
    }

    /**
     * C pressed and the rest normal; it is called by the C row and by both restore paths.
     */
    public void selectC() {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_pressed));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_normal));
        }
        
    }

    /**
     * D pressed, the others normal, guarded by the same isAdded check.
     */
    public void selectD() {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_pressed));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_normal));
        }
       
    }
    
    /**
     * E pressed, the others normal; pagerChanged shows badge E only when the question has five or
     * more options.
     */
    public void selectE() {
        if(isAdded())
        {
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_pressed));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_normal));
        }
        
    }
    
    /**
     * F pressed, the others normal. Like the others, it changes badges even while they are hidden
     * on a multi-choice page, because the row click calls it whatever the type.
     */
    public void selectF() {
        if(isAdded()){
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_pressed));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_normal));
         }
     }
    
    /**
     * G pressed, the others normal; badge G shows only for seven or more options.
     */
    public void selectG() {
        if(isAdded()){
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_pressed));
         }
     }
    
    

    /**
     * Sets all seven badges to normal. Used when the current single-choice question has no saved
     * answer or no letter was picked before loading.
     */
    public void selectNone() {
        if(isAdded()){ 
            ivAnswerA.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_a_normal));
            ivAnswerB.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_b_normal));
            ivAnswerC.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_c_normal));
            ivAnswerD.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_d_normal));
            ivAnswerE.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_e_normal));
            ivAnswerF.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_f_normal));
            ivAnswerG.setImageDrawable(getResources().getDrawable(
                    R.drawable.answer_g_normal));
         }
     }

    /**
     * Loads the questionnaire. It shows a progress dialog and posts userId and demandId, with no
     * token unlike saveHomeDemandData. On success it parses the reply with Gson, fills the pager,
     * redraws the current question and posts a message to the Handler.
     */
    private void requestAllTestData(String demandID) {
        // Kept final and local so the callback can dismiss it. getResources here requires the
        // fragment to be attached, which holds when onCreateView calls initData.
        final ProgressDialog progressDialog = ProgressDialogUtils.getProgressDialog(getActivity(),getResources().getString(R.string.load_data));
        progressDialog.show();
    
        SharedPreferences settings = getActivity().getSharedPreferences("userInfo", getActivity().MODE_PRIVATE);
        String session_key = settings.getString("sessionkey", "0");
        String userId = settings.getString("userId", "0");
        HttpConfig config = new HttpConfig();
        KJHttp kjh = new KJHttp(config);
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("demandId", demandID);
        kjh.post("https://www.survey-host.example/app/demand.do?method=doFindDemandInfo", params,new HttpCallBack()
        {
            @Override
            public void onSuccess(String t)
            {
                super.onSuccess(t);
                // Dismissed before parsing, so the dialog closes even if parsing throws.
                progressDialog.dismiss();
                Gson gson = new Gson();
                qnRetData = new QuestionnaireDetailRetData();
                // The instance created on the line above is replaced by this result. Gson returns
                // null for an empty body, and the check below catches that.
                qnRetData = gson.fromJson(t, QuestionnaireDetailRetData.class);
                // Stops on an unusable reply. totalCount stays 0, the pager stays empty, the
                // Handler gets no message and pbLoading keeps showing.
                if (qnRetData == null || qnRetData.getDemandList() == null)
                {
                    return;
                }
                // Set before the counter text and before pagerChanged, which both read it; e.g. 12
                // questions at index 0 show "1/12".
                totalCount = qnRetData.getDemandList().size();
                tvHomeworkNumber.setText((index + 1) + "/"
                        + totalCount);
                // Replaces the initial empty list, so from here on selectAnswer and pagerChanged
                // read the loaded questions.
                demandList = qnRetData.getDemandList();   
                
                // Always true after the null check above. pagerChanged draws the question at index
                // before the adapter learns about the new list.
                if (demandList != null)
                {
                    pagerChanged();
                }
                // The adapter gets the loaded list and is then told to rebuild its pages.
                mDetailAdapter.setList(demandList);
                mDetailAdapter.notifyDataSetChanged();
                
                // The Handler ignores what. The message queues a second redraw of the current
                // question on the Handler's thread.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
            
            @Override
            public void onFailure(int errorNo, String strMsg)
            {
                // On failure only the dialog closes. No message is shown, pbLoading stays visible
                // and the pager stays empty.
                progressDialog.dismiss();
                super.onFailure(errorNo, strMsg);
            }
        });

    }
    
    // 数据加载完成后刷新当前题目的选项显示
    Handler handler = new Handler()
    {
        // Runs on the thread that created the fragment, because a Handler built without arguments
        // binds to that thread's Looper. It hides pbLoading and repeats pagerChanged's layout for
        // the current question. Single choice is restored from answer, the last letter picked, and
        // multi choice from answerInfo, without touching the buffer or restoring.
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // The only place that hides pbLoading.
            pbLoading.setVisibility(View.GONE);
            // Guards the lookups below, since the success callback can hand over an empty list.
            if (demandList.size() == 0)
            {
                return;
            }
            if (demandList.get(index).getTERM_TYPE() == 1)// 单选题
            {
                acheckBox.setVisibility(View.GONE);
                bcheckBox.setVisibility(View.GONE);
                ccheckBox.setVisibility(View.GONE);
                dcheckBox.setVisibility(View.GONE);
                echeckBox.setVisibility(View.GONE);
                fcheckBox.setVisibility(View.GONE);
                gcheckBox.setVisibility(View.GONE);
                // Same count-to-rows mapping as pagerChanged; 0 or 1 options matches no branch.
                if(demandList.get(index).getTestOptionsList()
                        .size() == 7 || demandList.get(index).getTestOptionsList().size() >7)
                {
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
                if(demandList.get(index).getTestOptionsList()
                        .size() == 6)
                {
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
                if(demandList.get(index).getTestOptionsList()
                        .size() == 5)
                {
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
                if(demandList.get(index).getTestOptionsList()
                        .size() == 4)
                {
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
                if(demandList.get(index).getTestOptionsList()
                        .size() == 3)
                {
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
                if(demandList.get(index).getTestOptionsList()
                        .size() == 2)
                {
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
                
                 
                
              // Uses answer, not the question's stored value. answer is still null unless a row or
              // box was tapped before the load finished, and in that case the tapped letter is
              // highlighted.
              if(answer != null && !answer.equals(""))
              {        
                    if (answer.toUpperCase().equals("A")) {
                     
                        selectA();
                    } else if (answer.toUpperCase().equals("B")) {
                        
                        selectB();
                    } else if (answer.toUpperCase().equals("C")) {
                        selectC();
                    } else if (answer.toUpperCase().equals("D")) {
                        selectD();
                    } else if (answer.toUpperCase().equals("E")) {
                        selectE();
                    }else if (answer.toUpperCase().equals("F")) {
                        selectF();
                    }else if (answer.toUpperCase().equals("G")) {
                        selectG();
                    }
                  
              }
              else
              {   
                  if(isAdded())
                  {
                      selectNone();
                  }
              }
            
           
           }
               else if (demandList.get(index).getTERM_TYPE() == 2)// 多选题
               {
                   
                   
                   // Multi choice: badges hidden and boxes shown according to the option count.
                   ivAnswerA.setVisibility(View.GONE);
                   ivAnswerB.setVisibility(View.GONE);
                   ivAnswerC.setVisibility(View.GONE);
                   ivAnswerD.setVisibility(View.GONE);
                   ivAnswerE.setVisibility(View.GONE);
                   ivAnswerF.setVisibility(View.GONE);
                   ivAnswerG.setVisibility(View.GONE);
                   
                   if(demandList.get(index).getTestOptionsList()
                           .size() == 7 || demandList.get(index).getTestOptionsList().size() >7)
                   {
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
                   else if(demandList.get(index).getTestOptionsList()
                           .size() == 6)
                   {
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
                   else if(demandList.get(index).getTestOptionsList()
                           .size() == 5)
                   {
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
                   else if(demandList.get(index).getTestOptionsList()
                           .size() == 4)
                   {
                       // For four, three and two options this chain sets rows and boxes only up to
                       // D. E to G keep whatever pagerChanged set just before.
                       llAnswerA.setVisibility(View.VISIBLE);
                       llAnswerB.setVisibility(View.VISIBLE);
                       llAnswerC.setVisibility(View.VISIBLE);
                       llAnswerD.setVisibility(View.VISIBLE);
                       acheckBox.setVisibility(View.VISIBLE);
                       bcheckBox.setVisibility(View.VISIBLE);
                       ccheckBox.setVisibility(View.VISIBLE);
                       dcheckBox.setVisibility(View.VISIBLE);
                       
                   }
                   else if(demandList.get(index).getTestOptionsList()
                           .size() == 3)
                   {
                       llAnswerA.setVisibility(View.VISIBLE);
                       llAnswerB.setVisibility(View.VISIBLE);
                       llAnswerC.setVisibility(View.VISIBLE);
                       llAnswerD.setVisibility(View.GONE);
                       acheckBox.setVisibility(View.VISIBLE);
                       bcheckBox.setVisibility(View.VISIBLE);
                       ccheckBox.setVisibility(View.VISIBLE);
                       dcheckBox.setVisibility(View.GONE);
                   }
                   else if(demandList.get(index).getTestOptionsList()
                           .size() == 2)
                   {
                       llAnswerA.setVisibility(View.VISIBLE);
                       llAnswerB.setVisibility(View.VISIBLE);
                       llAnswerC.setVisibility(View.GONE);
                       llAnswerD.setVisibility(View.GONE);
                       acheckBox.setVisibility(View.VISIBLE);
                       bcheckBox.setVisibility(View.VISIBLE);
                       ccheckBox.setVisibility(View.GONE);
                       dcheckBox.setVisibility(View.GONE);
                   }
                   
                    
                   
                   // Same exact-string table as pagerChanged, but with restoring false. Boxes that
                   // pagerChanged already checked do not change, so no listener fires for them. A
                   // box this moves from unchecked to checked would call its listener, which
                   // submits the letter and appends it to the buffer.
                   if(answerInfo != null && !answerInfo.equals(""))
                   {
                       if(answerInfo.equals("A,B,C,D,E,F,G"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                           gcheckBox.setChecked(true);
                      
                       }
                       else if(answerInfo.equals("A,B,C,D,E,F"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                           gcheckBox.setChecked(false);
                           
                       }
                       else if(answerInfo.equals("A,B,C,D,E"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                           fcheckBox.setChecked(false);
                           gcheckBox.setChecked(false);
                       }
                       else if(answerInfo.equals("A,B,C,D"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                       
                       }
                      
                       else if(answerInfo.equals("A,B"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,C"))
                       {
                           acheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,D"))
                       {
                           acheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,E"))
                       {
                           acheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,F"))
                       {
                           acheckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,G"))
                       {
                           acheckBox.setChecked(true);
                           gcheckBox.setChecked(true);
                       }
                       
                       else if(answerInfo.equals("B,C"))
                       {
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("B,D"))
                       {
                           bcheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("B,E"))
                       {
                           bcheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("B,F"))
                       {
                           bcheckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("B,G"))
                       {
                           bcheckBox.setChecked(true);
                           gcheckBox.setChecked(true);
                       }
                       
                       else if(answerInfo.equals("C,D"))
                       {
                           ccheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("C,E"))
                       {
                           ccheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("C,F"))
                       {
                           ccheckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("C,G"))
                       {
                           ccheckBox.setChecked(true);
                           gcheckBox.setChecked(true);
                       }
                       
                       else if(answerInfo.equals("A,B,C"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,B,D"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,B,E"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,B,F"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,B,G"))
                       {
                           acheckBox.setChecked(true);
                           bcheckBox.setChecked(true);
                           gcheckBox.setChecked(true);
                       }
                      
                      
                       else if(answerInfo.equals("B,C,D"))
                       {
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("B,C,E"))
                       {
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("B,C,F"))
                       {
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("B,C,G"))
                       {
                           bcheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           gcheckBox.setChecked(true);
                       }
                       
                       else if(answerInfo.equals("A,C,D"))
                       {
                           acheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           dcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,C,E"))
                       {
                           acheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           echeckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,C,F"))
                       {
                           acheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           fcheckBox.setChecked(true);
                       }
                       else if(answerInfo.equals("A,C,G"))
                       {
                           acheckBox.setChecked(true);
                           ccheckBox.setChecked(true);
                           gcheckBox.setChecked(true);
                       }
                       
                   }
                  else
                  {
                      // No saved answer: every box is unchecked, which posts nothing.
                      selectCheckBoxNone();
                  }
               }
               else
               {
                   // Other types hide rows A to D, as pagerChanged does.
                   llAnswerA.setVisibility(View.GONE);
                   llAnswerB.setVisibility(View.GONE);
                   llAnswerC.setVisibility(View.GONE);
                   llAnswerD.setVisibility(View.GONE);
               }
        }
    };
}
