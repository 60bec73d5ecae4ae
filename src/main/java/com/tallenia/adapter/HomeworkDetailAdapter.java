/*
 * Feeds a ViewPager with one page per AllTestData question. Each page is a ViewPagerItem that
 * inflates R.layout.item_exam_pager and fills in a numbered, type-labelled title plus up to four
 * option rows. instantiateItem builds a new ViewPagerItem, calls setData with the page position
 * and attaches it to the container. destroyItem detaches it again, so page views are never reused.
 * The question list mtestList is shared state: getCount and every setData call read it, and
 * setList can swap it out.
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
import com.tallenia.bean.AllTestData;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailAdapter extends PagerAdapter {

	WebSettings analysisWebSetting;
	WebSettings questionAnswerContentWebSetting;
	WebSettings questionReviewContentWebSetting;
	WebSettings webSetting;

	Context mContext;
	/**
	 * The question source for getCount and every page's setData; it must be non-null, and each
	 * element's getOPTIONS() is dereferenced when its page is bound.
	 */
	ArrayList<AllTestData> mtestList;
	LinearLayout llCorrectedHomework;
	LayoutInflater mInflater;
	List<ViewPagerItem> mList;
	String mCorrectedStatus;

	public HomeworkDetailAdapter(Context context, ArrayList<AllTestData> testList) {

		mContext = context;
		mtestList = testList;
		mInflater = LayoutInflater.from(context);
		mList = new ArrayList<ViewPagerItem>();

	}

	/**
	 * Only replaces the reference; the pager sees the new list after the caller invokes
	 * notifyDataSetChanged, which together with POSITION_NONE rebuilds every live page.
	 */
	public void setList(ArrayList<AllTestData> homeWorkList) {
		mtestList = homeWorkList;

	}

	@Override
	public int getCount() {
		// The page count equals the number of questions, so positions passed to instantiateItem
		// range from 0 to size minus one.
		return mtestList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the page view itself as the key object.
		return view == object;

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A fresh item per page means visibility changes made by an earlier setData never carry
		// over to another question.
		ViewPagerItem item = new ViewPagerItem(mContext);
		item.setData(position);
		container.addView(item);
		return item;

	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone forces the pager to destroy and re-instantiate all pages on
		// notifyDataSetChanged, instead of keeping pages bound to stale data.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the ViewPagerItem returned by instantiateItem, so casting it to View is
		// valid.
		container.removeView((View) object);

	}

	/**
	 * A page view that reads the outer adapter's mInflater and mtestList, so it can only be
	 * created through an adapter instance.
	 */
	class ViewPagerItem extends RelativeLayout {

		TextView testTitle;
		TextView optionAContent;
		TextView optionBContent;
		TextView optionCContent;
		TextView optionDContent;
		LinearLayout optionADesc;
		LinearLayout optionBDesc;
		LinearLayout optionCDesc;
		LinearLayout optionDDesc;
		LinearLayout aLinearLayout;
		LinearLayout bLinearLayout;
		LinearLayout cLinearLayout;
		LinearLayout dLinearLayout;

		public ViewPagerItem(Context context, AttributeSet attrs) {
			super(context, attrs);
			initView();
		}

		public ViewPagerItem(Context context) {
			super(context);
			initView();
		}

		public ViewPagerItem(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			initView();
		}

		/**
		 * Chooses a title label by TYPE_ID (1 single-choice, 2 multiple-choice, 3 true/false),
		 * then picks one of four option layouts from which of A to D are null. Any other TYPE_ID
		 * leaves the inflated layout untouched.
		 */
		public void setData(final int position) {

			if (mtestList.get(position).getTYPE_ID() == 1) {
				// The title is the one-based number, a dot, the label and the question text, e.g.
				// position 0 with question "Q" gives "1.【单选题】Q".
				testTitle.setText((position + 1) + "." + "【单选题】" + mtestList.get(position).getQUESTION());
				// The non-short-circuit & evaluates all four option getters before the branch is
				// chosen; this first case needs all four options present.
				if (mtestList.get(position).getOPTIONS().getA() != null
						& mtestList.get(position).getOPTIONS().getB() != null
						& mtestList.get(position).getOPTIONS().getC() != null
						& mtestList.get(position).getOPTIONS().getD() != null) {
					optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
					optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
					optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
					optionDContent.setText(mtestList.get(position).getOPTIONS().getD());

				} else {
					// Second case: A, B and C present with D null, so row D is hidden.
					if (mtestList.get(position).getOPTIONS().getA() != null
							& mtestList.get(position).getOPTIONS().getB() != null
							& mtestList.get(position).getOPTIONS().getC() != null
							& mtestList.get(position).getOPTIONS().getD() == null) {
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
						optionCContent.setText(mtestList.get(position).getOPTIONS().getC());

						optionDDesc.setVisibility(View.GONE);

					} else if (mtestList.get(position).getOPTIONS().getA() != null
							& mtestList.get(position).getOPTIONS().getB() != null
							& mtestList.get(position).getOPTIONS().getC() == null
							& mtestList.get(position).getOPTIONS().getD() == null) {
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
						optionCDesc.setVisibility(View.GONE);  
						optionDDesc.setVisibility(View.GONE);
					} else {
						// Catch-all for every other null pattern, e.g. A and B set, C null, D set
						// also lands here and shows only option A.
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBDesc.setVisibility(View.GONE);
						optionCDesc.setVisibility(View.GONE);
						optionDDesc.setVisibility(View.GONE);
					}
					
				}
	
			} else if (mtestList.get(position).getTYPE_ID() == 2) {
				// Multiple-choice pages use the same four null patterns as type 1, but also set
				// each row's visibility explicitly through the a to d layout fields.
				testTitle.setText((position + 1) + "." + "【多选题】" + mtestList.get(position).getQUESTION());
				if (mtestList.get(position).getOPTIONS().getA() != null
						& mtestList.get(position).getOPTIONS().getB() != null
						& mtestList.get(position).getOPTIONS().getC() != null
						& mtestList.get(position).getOPTIONS().getD() != null) {
					// These fields point to the same views as optionADesc to optionDDesc, so
					// VISIBLE here and GONE there act on one row.
					aLinearLayout.setVisibility(View.VISIBLE);
					bLinearLayout.setVisibility(View.VISIBLE);
					cLinearLayout.setVisibility(View.VISIBLE);
					dLinearLayout.setVisibility(View.VISIBLE);

					optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
					optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
					optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
					optionDContent.setText(mtestList.get(position).getOPTIONS().getD());

				} else {
					if (mtestList.get(position).getOPTIONS().getA() != null
							& mtestList.get(position).getOPTIONS().getB() != null
							& mtestList.get(position).getOPTIONS().getC() != null
							& mtestList.get(position).getOPTIONS().getD() == null) {
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.VISIBLE);
						cLinearLayout.setVisibility(View.VISIBLE);

						dLinearLayout.setVisibility(View.GONE);

						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
						optionCContent.setText(mtestList.get(position).getOPTIONS().getC());

						optionDDesc.setVisibility(View.GONE);

					} else if (mtestList.get(position).getOPTIONS().getA() != null
							& mtestList.get(position).getOPTIONS().getB() != null
							& mtestList.get(position).getOPTIONS().getC() == null
							& mtestList.get(position).getOPTIONS().getD() == null) {
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.VISIBLE);
						cLinearLayout.setVisibility(View.GONE);
						dLinearLayout.setVisibility(View.GONE);

						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());

						optionCDesc.setVisibility(View.GONE);
						optionDDesc.setVisibility(View.GONE);
					} else {
						// Only row A stays visible; the later GONE calls on the Desc fields repeat
						// the B and C hiding on the same views.
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.GONE);
						cLinearLayout.setVisibility(View.GONE);
						dLinearLayout.setVisibility(View.GONE);
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());

						optionBDesc.setVisibility(View.GONE);
						optionCDesc.setVisibility(View.GONE);
						optionCDesc.setVisibility(View.GONE);
					}
					
				}	

			} else if (mtestList.get(position).getTYPE_ID() == 3) {
				// True/false questions go through the same option branching as multiple-choice, so
				// two-option data falls into the A-and-B case.
				testTitle.setText((position + 1) + "." + "【判断题】" + mtestList.get(position).getQUESTION());
				if (mtestList.get(position).getOPTIONS().getA() != null
						& mtestList.get(position).getOPTIONS().getB() != null
						& mtestList.get(position).getOPTIONS().getC() != null
						& mtestList.get(position).getOPTIONS().getD() != null) {
					aLinearLayout.setVisibility(View.VISIBLE);
					bLinearLayout.setVisibility(View.VISIBLE);
					cLinearLayout.setVisibility(View.VISIBLE);
					dLinearLayout.setVisibility(View.VISIBLE);
					optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
					optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
					optionCContent.setText(mtestList.get(position).getOPTIONS().getC());
					optionDContent.setText(mtestList.get(position).getOPTIONS().getD());

				} else {
					if (mtestList.get(position).getOPTIONS().getA() != null
							& mtestList.get(position).getOPTIONS().getB() != null
							& mtestList.get(position).getOPTIONS().getC() != null
							& mtestList.get(position).getOPTIONS().getD() == null) {
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.VISIBLE);
						cLinearLayout.setVisibility(View.VISIBLE);
						dLinearLayout.setVisibility(View.GONE);
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());
						optionCContent.setText(mtestList.get(position).getOPTIONS().getC());

						optionDDesc.setVisibility(View.GONE);

					} else if (mtestList.get(position).getOPTIONS().getA() != null
							& mtestList.get(position).getOPTIONS().getB() != null
							& mtestList.get(position).getOPTIONS().getC() == null
							& mtestList.get(position).getOPTIONS().getD() == null) {
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.VISIBLE);
						cLinearLayout.setVisibility(View.GONE);
						dLinearLayout.setVisibility(View.GONE);
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBContent.setText(mtestList.get(position).getOPTIONS().getB());

						optionCDesc.setVisibility(View.GONE);
						optionDDesc.setVisibility(View.GONE);
					} else {
						aLinearLayout.setVisibility(View.VISIBLE);
						bLinearLayout.setVisibility(View.GONE);
						cLinearLayout.setVisibility(View.GONE);
						dLinearLayout.setVisibility(View.GONE);
						optionAContent.setText(mtestList.get(position).getOPTIONS().getA());
						optionBDesc.setVisibility(View.GONE);
						optionCDesc.setVisibility(View.GONE);
						optionCDesc.setVisibility(View.GONE);
					}
				}	

			}
		}

		/**
		 * Called from every constructor, so the child views exist before setData runs.
		 */
		public void initView() {
			// Inflated without a parent, the layout's root is then attached to this RelativeLayout
			// with addView's default layout parameters.
			View view = mInflater.inflate(R.layout.item_exam_pager, null);

			testTitle = (TextView) view.findViewById(R.id.tm_title);
			optionAContent = (TextView) view.findViewById(R.id.a_content);
			optionBContent = (TextView) view.findViewById(R.id.b_content);
			optionCContent = (TextView) view.findViewById(R.id.c_content);
			optionDContent = (TextView) view.findViewById(R.id.d_content);
			// The Desc fields and the LinearLayout fields below look up the same ids in the same
			// inflated tree, so each pair refers to one row view.
			optionADesc = (LinearLayout) view.findViewById(R.id.a_layout);
			optionBDesc = (LinearLayout) view.findViewById(R.id.b_layout);
			optionCDesc = (LinearLayout) view.findViewById(R.id.c_layout);
			optionDDesc = (LinearLayout) view.findViewById(R.id.d_layout);
			aLinearLayout = (LinearLayout) view.findViewById(R.id.a_layout);
			bLinearLayout = (LinearLayout) view.findViewById(R.id.b_layout);
			cLinearLayout = (LinearLayout) view.findViewById(R.id.c_layout);
			dLinearLayout = (LinearLayout) view.findViewById(R.id.d_layout);
			addView(view);

		}

	}

}
