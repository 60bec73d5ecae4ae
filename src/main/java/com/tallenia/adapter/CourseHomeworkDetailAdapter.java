/*
 * Feeds a ViewPager with one page per question in a list of CourseDetailTestData. Each page shows
 * a numbered title and up to seven option rows, A to G. When the pager needs a position it calls
 * instantiateItem, which builds a fresh ViewPagerItem; that page inflates item_exam_pager in its
 * constructor and then fills itself from the shared list in setData before it is added to the
 * container. The adapter and its inner page class share mtestList and mInflater, so both must be
 * set before any page is built, and the constructor sets them. Because getItemPosition returns
 * POSITION_NONE, calling notifyDataSetChanged after setList makes the pager drop and rebuild every
 * live page from the new list.
 */
package com.tallenia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.bean.CourseDetailTestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are never recycled: each instantiateItem inflates a new layout, and destroyItem only
 * detaches the view, so every page the pager brings into range costs one inflation and one full
 * bind.
 */
public class CourseHomeworkDetailAdapter extends PagerAdapter {
	
	Context mContext;
	/**
	 * Backing list for every page: its size is the page count, and each page reads its question by
	 * its own position in it. The constructor and setList store the caller's reference as is.
	 */
	ArrayList<CourseDetailTestData> mtestList;
	/**
	 * Created once from mContext in the constructor and shared by every ViewPagerItem.initView,
	 * which reaches it through the enclosing adapter instance.
	 */
	LayoutInflater mInflater;
	List<ViewPagerItem> mList;
	String mCorrectedStatus;
	
	WebSettings webSetting;
	WebSettings questionReviewContentWebSetting;
	WebSettings analysisWebSetting;
	WebSettings questionAnswerContentWebSetting;
	LinearLayout llCorrectedHomework;
	
	/**
	 * The list is kept by reference, so later edits to it by the caller show up in pages bound
	 * afterwards; pages already on screen keep the text they were bound with.
	 */
	public CourseHomeworkDetailAdapter (Context context, ArrayList<CourseDetailTestData> testList){
		
		mContext = context;
		mtestList = testList;
		mInflater = LayoutInflater.from(mContext);
		mList = new ArrayList<ViewPagerItem>();
	}
	
	/**
	 * Only swaps the reference. The pager notices the new list only when notifyDataSetChanged is
	 * called, and thanks to getItemPosition it then rebuilds every live page instead of keeping
	 * stale ones.
	 */
	public void setList(ArrayList<CourseDetailTestData> homeWorkList){
		
		mtestList = homeWorkList;
	}

	/**
	 * One page per list entry. An empty list gives zero pages, so the pager requests no page and
	 * setData never runs.
	 */
	@Override
	public int getCount() {

		return mtestList.size();
	}

	/**
	 * Identity comparison works because instantiateItem returns the page view itself as the key
	 * object.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	}

	/**
	 * Builds and binds a new page for this position each time it is called. Position is used
	 * directly as an index into mtestList, so it must stay within the list the pager last counted.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		ViewPagerItem item = new ViewPagerItem(mContext);
		// Data is bound before addView, so the page enters the hierarchy already showing its
		// question and option rows.
		item.setData(position);
		container.addView(item);
		
		// Returning the view as its own key is what lets isViewFromObject compare by identity and
		// lets destroyItem cast the key back to View.
		return item;
	}
	
	/**
	 * POSITION_NONE marks every existing page as gone, so on notifyDataSetChanged the pager calls
	 * destroyItem and then instantiateItem for each visible position, re-reading mtestList. That
	 * is how a list swapped in by setList reaches the screen.
	 */
	@Override
	public int getItemPosition(Object object) {
		return super.POSITION_NONE;
	}

	/**
	 * The key object is the page view from instantiateItem, so detaching it is all the cleanup
	 * needed; nothing else holds the page.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
		container.removeView((View)object);
		
	}

	/**
	 * One pager page: a RelativeLayout wrapping the inflated item_exam_pager layout, with the
	 * title view and seven option rows kept as fields for setData. As a non-static inner class it
	 * reads mInflater and mtestList from the adapter that created it.
	 */
	class ViewPagerItem extends RelativeLayout{
		
		/**
		 * Receives the numbered, type-labelled question text built in setData.
		 */
		TextView testTitle;
		/**
		 * Option text views A to G. Each is filled only when its letter falls inside the run of
		 * options that setData matched.
		 */
		TextView optionAContent;
		TextView optionBContent;
		TextView optionCContent;
		TextView optionDContent;
		TextView optionEContent;
		TextView optionFContent;
		TextView optionGContent;
		
		/**
		 * Row containers for options A to G. Their visibility, not the text views', decides how
		 * many option rows the page shows.
		 */
		LinearLayout aLinearLayout;
		LinearLayout bLinearLayout;
		LinearLayout cLinearLayout;
		LinearLayout dLinearLayout;
		LinearLayout eLinearLayout;
		LinearLayout fLinearLayout;
		LinearLayout gLinearLayout;
		
		/**
		 * All three constructors end in initView, so the child views and fields exist before
		 * setData can run. Which super constructor is chosen affects only attrs and style.
		 */
		public ViewPagerItem(Context context, AttributeSet attrs) {
			super(context, attrs);

			initView();
		}

		/**
		 * The form instantiateItem uses; it passes the adapter's context.
		 */
		public ViewPagerItem(Context context) {
			super(context);

			initView();
		}

		public ViewPagerItem(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);

			initView();
		}
		
		/**
		 * Renders the question at position into this page. The question's TYPE_ID picks a label
		 * for the title, then a cascade of tests picks how many option rows to show. The three
		 * TYPE_ID branches are identical apart from the label. A TYPE_ID other than 1, 2 or 3
		 * leaves the title and rows exactly as inflated.
		 */
		public void setData(int position){
			
			// Type 1 gets the single-choice label in its title.
			if (mtestList.get(position).getTYPE_ID()==1) {
				
				// The title is the one-based number, a dot, the type label and the question.
				// Example: position 0 with question "Q" gives "1.【单选题】Q".
				testTitle.setText((position+1) + "." + "【单选题】" + mtestList.get(position).getQUESTION());
				// The tests run from seven options down to two. Each one requires a leading run of
				// non-null options with every later letter null, so at most one test can match.
				// The single & is not short-circuit, so every getter in the chain is evaluated
				// even once a term is false.
				boolean present_A_G = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
						&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
						& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()!=null) 
						& (mtestList.get(position).getOPTIONS().getG()!=null);				
				// All seven options present: every row is shown and every text filled.
				if (present_A_G) {
					
					aLinearLayout.setVisibility(View.VISIBLE);
					bLinearLayout.setVisibility(View.VISIBLE);
					cLinearLayout.setVisibility(View.VISIBLE);
					dLinearLayout.setVisibility(View.VISIBLE);
					eLinearLayout.setVisibility(View.VISIBLE);
					fLinearLayout.setVisibility(View.VISIBLE);
					gLinearLayout.setVisibility(View.VISIBLE);
					
					optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
					optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
					optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
					optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
					optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
					optionFContent.setText(mtestList.get(position).getOPTIONS().getF());
					optionGContent.setText(mtestList.get(position).getOPTIONS().getG());
					
				} else {
					
					// Six options: G must be null. Because each level is reached only when the
					// previous test failed, this catches the case where G alone is missing.
					boolean present_A_F_noG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
							&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
							& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()!=null) 
							& (mtestList.get(position).getOPTIONS().getG()==null);
					// Rows A to F are shown and G is hidden with GONE, so it takes no space and
					// the rows below the last option close up.
					if (present_A_F_noG) {
						
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.VISIBLE);
						cLinearLayout.setVisibility(View.VISIBLE);
						dLinearLayout.setVisibility(View.VISIBLE);
						eLinearLayout.setVisibility(View.VISIBLE);
						fLinearLayout.setVisibility(View.VISIBLE);
						gLinearLayout.setVisibility(View.GONE);
						
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
						optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
						optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
						optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
						optionFContent.setText(mtestList.get(position).getOPTIONS().getF());
						
					} else {
						
						// Five options: F and G null. Example: A to E set and F, G null fails the
						// first two tests and passes here.
						boolean present_A_E_noFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
								&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
								& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
								& (mtestList.get(position).getOPTIONS().getG()==null);
						// Every row's visibility is set explicitly, so the result does not depend
						// on the visibility the layout file starts with.
						if (present_A_E_noFG) {
							
							aLinearLayout.setVisibility(View.VISIBLE);
							bLinearLayout.setVisibility(View.VISIBLE);
							cLinearLayout.setVisibility(View.VISIBLE);
							dLinearLayout.setVisibility(View.VISIBLE);
							eLinearLayout.setVisibility(View.VISIBLE);
							fLinearLayout.setVisibility(View.GONE);
							gLinearLayout.setVisibility(View.GONE);
							
							optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
							optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
							optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
							optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
							optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
							
						} else {
							
							// Four options, A to D, with E, F and G null.
							boolean present_A_D_noEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
									&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
									& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
									& (mtestList.get(position).getOPTIONS().getG()==null);
							// Shows rows A to D and hides E to G; the hidden rows' texts are left
							// untouched.
							if (present_A_D_noEFG) {
								
								aLinearLayout.setVisibility(View.VISIBLE);
								bLinearLayout.setVisibility(View.VISIBLE);
								cLinearLayout.setVisibility(View.VISIBLE);
								dLinearLayout.setVisibility(View.VISIBLE);
								eLinearLayout.setVisibility(View.GONE);
								fLinearLayout.setVisibility(View.GONE);
								gLinearLayout.setVisibility(View.GONE);

								optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
								optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
								optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
								optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
								
							} else {
								
								// Three options, A to C. Example: A="x", B="y", C="z", D to G
								// null. The tests for seven, six, five and four all fail because D
								// is null, this one passes, rows a to c show those texts, and d to
								// g are GONE.
								boolean present_A_C_noDEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
										&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()==null)
										& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
										& (mtestList.get(position).getOPTIONS().getG()==null);
								// Rows A to C are visible and D to G are GONE.
								if (present_A_C_noDEFG) {
									
									aLinearLayout.setVisibility(View.VISIBLE);
									bLinearLayout.setVisibility(View.VISIBLE);
									cLinearLayout.setVisibility(View.VISIBLE);
									dLinearLayout.setVisibility(View.GONE);
									eLinearLayout.setVisibility(View.GONE);
									fLinearLayout.setVisibility(View.GONE);
									gLinearLayout.setVisibility(View.GONE);
									
									optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
									optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
									optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
									
								} else {
									
									// Two options, A and B, with every later letter null. This is
									// the last test in the cascade.
									boolean present_A_B_noCDEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
											&  (mtestList.get(position).getOPTIONS().getC()==null)  &  (mtestList.get(position).getOPTIONS().getD()==null)
											& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
											& (mtestList.get(position).getOPTIONS().getG()==null);
									// If no test matched, for example only A is set, or A, B and D
									// are set with C null, then no row visibility or option text
									// is set, and the page keeps what initView inflated.
									if (present_A_B_noCDEFG) {
										
										aLinearLayout.setVisibility(View.VISIBLE);
										bLinearLayout.setVisibility(View.VISIBLE);
										cLinearLayout.setVisibility(View.GONE);
										dLinearLayout.setVisibility(View.GONE);
										eLinearLayout.setVisibility(View.GONE);
										fLinearLayout.setVisibility(View.GONE);
										gLinearLayout.setVisibility(View.GONE);
										
										optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
										optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
										
									}
								}
							}
						}
					}
				}
			} else if(mtestList.get(position).getTYPE_ID()==2) {
				
				// Type 2 gets the multiple-choice label and the same seven-to-two cascade as type
				// 1.
				testTitle.setText((position+1) + "." + "【多选题】" + mtestList.get(position).getQUESTION());
				// Same cascade entry: all seven letters must be non-null.
				boolean present_A_G = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
						&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
						& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()!=null) 
						& (mtestList.get(position).getOPTIONS().getG()!=null);				
				if (present_A_G) {
					
					aLinearLayout.setVisibility(View.VISIBLE);
					bLinearLayout.setVisibility(View.VISIBLE);
					cLinearLayout.setVisibility(View.VISIBLE);
					dLinearLayout.setVisibility(View.VISIBLE);
					eLinearLayout.setVisibility(View.VISIBLE);
					fLinearLayout.setVisibility(View.VISIBLE);
					gLinearLayout.setVisibility(View.VISIBLE);
					
					optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
					optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
					optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
					optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
					optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
					optionFContent.setText(mtestList.get(position).getOPTIONS().getF());
					optionGContent.setText(mtestList.get(position).getOPTIONS().getG());
					
				} else {
					
					boolean present_A_F_noG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
							&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
							& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()!=null) 
							& (mtestList.get(position).getOPTIONS().getG()==null);
					// Six options, with G the only null letter.
					if (present_A_F_noG) {
						
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.VISIBLE);
						cLinearLayout.setVisibility(View.VISIBLE);
						dLinearLayout.setVisibility(View.VISIBLE);
						eLinearLayout.setVisibility(View.VISIBLE);
						fLinearLayout.setVisibility(View.VISIBLE);
						gLinearLayout.setVisibility(View.GONE);
						
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
						optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
						optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
						optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
						optionFContent.setText(mtestList.get(position).getOPTIONS().getF());
						
					} else {
						
						boolean present_A_E_noFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
								&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
								& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
								& (mtestList.get(position).getOPTIONS().getG()==null);
						// Five options: rows A to E shown, F and G GONE.
						if (present_A_E_noFG) {
							
							aLinearLayout.setVisibility(View.VISIBLE);
							bLinearLayout.setVisibility(View.VISIBLE);
							cLinearLayout.setVisibility(View.VISIBLE);
							dLinearLayout.setVisibility(View.VISIBLE);
							eLinearLayout.setVisibility(View.VISIBLE);
							fLinearLayout.setVisibility(View.GONE);
							gLinearLayout.setVisibility(View.GONE);
							
							optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
							optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
							optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
							optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
							optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
							
						} else {
							
							// Example: options A to D set, E to G null. The seven-, six- and
							// five-option tests fail at E, F or G, and this test passes, showing
							// four rows.
							boolean present_A_D_noEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
									&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
									& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
									& (mtestList.get(position).getOPTIONS().getG()==null);
							if (present_A_D_noEFG) {
								
								aLinearLayout.setVisibility(View.VISIBLE);
								bLinearLayout.setVisibility(View.VISIBLE);
								cLinearLayout.setVisibility(View.VISIBLE);
								dLinearLayout.setVisibility(View.VISIBLE);
								eLinearLayout.setVisibility(View.GONE);
								fLinearLayout.setVisibility(View.GONE);
								gLinearLayout.setVisibility(View.GONE);

								optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
								optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
								optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
								optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
								
							} else {
								
								boolean present_A_C_noDEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
										&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()==null)
										& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
										& (mtestList.get(position).getOPTIONS().getG()==null);
								// Three options: only rows A to C stay visible.
								if (present_A_C_noDEFG) {
									
									aLinearLayout.setVisibility(View.VISIBLE);
									bLinearLayout.setVisibility(View.VISIBLE);
									cLinearLayout.setVisibility(View.VISIBLE);
									dLinearLayout.setVisibility(View.GONE);
									eLinearLayout.setVisibility(View.GONE);
									fLinearLayout.setVisibility(View.GONE);
									gLinearLayout.setVisibility(View.GONE);
									
									optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
									optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
									optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
									
								} else {
									
									boolean present_A_B_noCDEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
											&  (mtestList.get(position).getOPTIONS().getC()==null)  &  (mtestList.get(position).getOPTIONS().getD()==null)
											& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
											& (mtestList.get(position).getOPTIONS().getG()==null);
									// Two options: rows A and B only. If nothing matched, the page
									// keeps its inflated state.
									if (present_A_B_noCDEFG) {
										
										aLinearLayout.setVisibility(View.VISIBLE);
										bLinearLayout.setVisibility(View.VISIBLE);
										cLinearLayout.setVisibility(View.GONE);
										dLinearLayout.setVisibility(View.GONE);
										eLinearLayout.setVisibility(View.GONE);
										fLinearLayout.setVisibility(View.GONE);
										gLinearLayout.setVisibility(View.GONE);
										
										optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
										optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
										
									}
								}
							}
						}
					}
				}
			} else if (mtestList.get(position).getTYPE_ID()==3) {
				
				// Type 3 gets the true/false label but still runs the full seven-to-two cascade,
				// so the row count comes from the options data, not from the type.
				testTitle.setText((position+1) + "." + "【判断题】" + mtestList.get(position).getQUESTION());
				boolean present_A_G = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
						&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
						& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()!=null) 
						& (mtestList.get(position).getOPTIONS().getG()!=null);				
				// Seven options present: all rows shown.
				if (present_A_G) {
					
					aLinearLayout.setVisibility(View.VISIBLE);
					bLinearLayout.setVisibility(View.VISIBLE);
					cLinearLayout.setVisibility(View.VISIBLE);
					dLinearLayout.setVisibility(View.VISIBLE);
					eLinearLayout.setVisibility(View.VISIBLE);
					fLinearLayout.setVisibility(View.VISIBLE);
					gLinearLayout.setVisibility(View.VISIBLE);
					
					optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
					optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
					optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
					optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
					optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
					optionFContent.setText(mtestList.get(position).getOPTIONS().getF());
					optionGContent.setText(mtestList.get(position).getOPTIONS().getG());
					
				} else {
					
					boolean present_A_F_noG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
							&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
							& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()!=null) 
							& (mtestList.get(position).getOPTIONS().getG()==null);
					// Six options: rows A to F shown, G GONE.
					if (present_A_F_noG) {
						
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.VISIBLE);
						cLinearLayout.setVisibility(View.VISIBLE);
						dLinearLayout.setVisibility(View.VISIBLE);
						eLinearLayout.setVisibility(View.VISIBLE);
						fLinearLayout.setVisibility(View.VISIBLE);
						gLinearLayout.setVisibility(View.GONE);
						
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
						optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
						optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
						optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
						optionFContent.setText(mtestList.get(position).getOPTIONS().getF());
						
					} else {
						
						boolean present_A_E_noFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
								&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
								& (mtestList.get(position).getOPTIONS().getE()!=null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
								& (mtestList.get(position).getOPTIONS().getG()==null);
						// Five options: rows A to E shown.
						if (present_A_E_noFG) {
							
							aLinearLayout.setVisibility(View.VISIBLE);
							bLinearLayout.setVisibility(View.VISIBLE);
							cLinearLayout.setVisibility(View.VISIBLE);
							dLinearLayout.setVisibility(View.VISIBLE);
							eLinearLayout.setVisibility(View.VISIBLE);
							fLinearLayout.setVisibility(View.GONE);
							gLinearLayout.setVisibility(View.GONE);
							
							optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
							optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
							optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
							optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
							optionEContent.setText(mtestList.get(position).getOPTIONS().getE());
							
						} else {
							
							boolean present_A_D_noEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
									&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()!=null)
									& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
									& (mtestList.get(position).getOPTIONS().getG()==null);
							// Four options: rows A to D shown.
							if (present_A_D_noEFG) {
								
								aLinearLayout.setVisibility(View.VISIBLE);
								bLinearLayout.setVisibility(View.VISIBLE);
								cLinearLayout.setVisibility(View.VISIBLE);
								dLinearLayout.setVisibility(View.VISIBLE);
								eLinearLayout.setVisibility(View.GONE);
								fLinearLayout.setVisibility(View.GONE);
								gLinearLayout.setVisibility(View.GONE);

								optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
								optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
								optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
								optionDContent.setText(mtestList.get(position).getOPTIONS().getD());
								
							} else {
								
								boolean present_A_C_noDEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
										&  (mtestList.get(position).getOPTIONS().getC()!=null)  &  (mtestList.get(position).getOPTIONS().getD()==null)
										& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
										& (mtestList.get(position).getOPTIONS().getG()==null);
								// Three options: rows A to C shown.
								if (present_A_C_noDEFG) {
									
									aLinearLayout.setVisibility(View.VISIBLE);
									bLinearLayout.setVisibility(View.VISIBLE);
									cLinearLayout.setVisibility(View.VISIBLE);
									dLinearLayout.setVisibility(View.GONE);
									eLinearLayout.setVisibility(View.GONE);
									fLinearLayout.setVisibility(View.GONE);
									gLinearLayout.setVisibility(View.GONE);
									
									optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
									optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
									optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
									
								} else {
									
									// Two options, A and B non-null and C to G null, shows exactly
									// two rows, which is how a two-choice question renders here.
									boolean present_A_B_noCDEFG = (mtestList.get(position).getOPTIONS().getA()!=null) &  (mtestList.get(position).getOPTIONS().getB()!=null)
											&  (mtestList.get(position).getOPTIONS().getC()==null)  &  (mtestList.get(position).getOPTIONS().getD()==null)
											& (mtestList.get(position).getOPTIONS().getE()==null)   &  (mtestList.get(position).getOPTIONS().getF()==null) 
											& (mtestList.get(position).getOPTIONS().getG()==null);
									// Rows A and B stay visible and C to G are GONE. Any other
									// pattern of nulls falls through with no change.
									if (present_A_B_noCDEFG) {
										
										aLinearLayout.setVisibility(View.VISIBLE);
										bLinearLayout.setVisibility(View.VISIBLE);
										cLinearLayout.setVisibility(View.GONE);
										dLinearLayout.setVisibility(View.GONE);
										eLinearLayout.setVisibility(View.GONE);
										fLinearLayout.setVisibility(View.GONE);
										gLinearLayout.setVisibility(View.GONE);
										
										optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
										optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
										
									}
								}
							}
						}
					}
				}
			}
		}
		/**
		 * Inflates the page layout, caches its title, option text views and row containers in
		 * fields, and attaches the layout as this page's only child. It runs from every
		 * constructor, before setData is allowed.
		 */
		public void initView(){
			
			// With a null root, the inflater ignores the layout_ attributes on the layout's root
			// element. addView below then gives the inflated tree RelativeLayout's default layout
			// params.
			View view = mInflater.inflate(R.layout.item_exam_pager, null);
			
			// The lookups go through the inflated view rather than this page, since the tree is
			// not attached until addView at the end. The seven text views follow the same letter
			// order as the rows.
			testTitle = (TextView) view.findViewById(R.id.tm_title);
			optionAContent = (TextView) view.findViewById(R.id.a_content);
			optionBContent = (TextView) view.findViewById(R.id.b_content);
			optionCContent = (TextView) view.findViewById(R.id.c_content);
			optionDContent = (TextView) view.findViewById(R.id.d_content);
			optionEContent = (TextView) view.findViewById(R.id.e_content);
			optionFContent = (TextView) view.findViewById(R.id.f_content);
			optionGContent = (TextView) view.findViewById(R.id.g_content);
			// Row containers are the views setData hides with GONE to trim the option list to the
			// options present.
			aLinearLayout = (LinearLayout) view.findViewById(R.id.a_layout);
			bLinearLayout = (LinearLayout) view.findViewById(R.id.b_layout);
			cLinearLayout = (LinearLayout) view.findViewById(R.id.c_layout);
			dLinearLayout = (LinearLayout) view.findViewById(R.id.d_layout);
			eLinearLayout = (LinearLayout) view.findViewById(R.id.e_layout);
			fLinearLayout = (LinearLayout) view.findViewById(R.id.f_layout);
			gLinearLayout = (LinearLayout) view.findViewById(R.id.g_layout);
			// Attaches the inflated tree, so the page shows the layout and its fields point at
			// live children.
			addView(view);
		}
		
	}
}
