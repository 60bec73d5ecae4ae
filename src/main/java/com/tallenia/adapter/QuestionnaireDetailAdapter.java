/*
 * Feeds a ViewPager with one read-only page per questionnaire question, taken from the list given
 * to the constructor or to setList. For each page the pager asks for, instantiateItem builds a
 * fresh ViewPagerItem. That item inflates the question layout into itself in its constructor, then
 * setData fills it from the question at that position. The page view is also the pager's key
 * object, so isViewFromObject compares by identity and destroyItem just removes it. Because
 * getItemPosition always answers POSITION_NONE, each notifyDataSetChanged makes the pager drop and
 * rebuild every live page from the current list.
 */
package com.tallenia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenia.R;
import com.tallenia.bean.QuestionnaireDetailData;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireDetailAdapter extends PagerAdapter {

	/**
	 * Keeps a reference to the caller's list, so later changes to that list show up in getCount
	 * and setData. The inflater is created once here and shared by every page's initView.
	 */
	public QuestionnaireDetailAdapter(Context mContext,
			ArrayList<QuestionnaireDetailData> mList) {
		this.mContext = mContext;
		this.mDemandList = mList;
		mInflater = LayoutInflater.from(mContext);
		this.mList = new ArrayList<QuestionnaireDetailAdapter.ViewPagerItem>();

	}

	/**
	 * Swaps the backing list without notifying the pager. Callers need to call
	 * notifyDataSetChanged afterwards; since getItemPosition returns POSITION_NONE, that rebuilds
	 * every page from the new list.
	 */
	public void setList(ArrayList<QuestionnaireDetailData> mList) {
		this.mDemandList = mList;
	}

	Context mContext;

	/**
	 * Questions shown one page each, by index. getCount returns its size, so a null list fails
	 * there.
	 */
	ArrayList<QuestionnaireDetailData> mDemandList;


	String mCorrectedStatus;

	LinearLayout llCorrectedHomework;

	/**
	 * Used by every ViewPagerItem.initView. The constructor sets it before any page can be built.
	 */
	LayoutInflater mInflater;

	List<ViewPagerItem> mList;

	/**
	 * One pager page: a RelativeLayout that wraps the inflated question layout. It keeps
	 * references to the title, the seven option Content views labelled A to G, and the seven Desc
	 * views that setData hides for unused options. As an inner class it reads the adapter's
	 * inflater and question list directly.
	 */
	class ViewPagerItem extends RelativeLayout {

		TextView surveyTitle;
		TextView optionAContent;
		TextView optionBContent;
		TextView optionCContent;
		TextView optionDContent;
		TextView optionEContent;
		TextView optionFContent;
		TextView optionGContent;

		TextView optionADesc;
		TextView optionBDesc;
		TextView optionCDesc;
		TextView optionDDesc;
		TextView optionEDesc;
		TextView optionFDesc;
		TextView optionGDesc;

		public ViewPagerItem(Context context, AttributeSet attrs) {
			super(context, attrs);
			initView();
		}

		public ViewPagerItem( Context context) {
			super(context);
			initView();
		}

		/**
		 * Fills the page from the question at position. TERM_TYPE 1 gets a single-choice marker in
		 * the title and 2 a multiple-choice marker; any other type leaves the title and options as
		 * inflated. The title is numbered from one, so position 0 gives the prefix "1.". Options
		 * are matched by count from 2 to 7: the first n option titles go into the Content views
		 * from A onward, and the Desc views for the letters after n are set GONE. For example, 3
		 * options fill A to C and hide D to G. A count outside 2 to 7 sets nothing, and the A and
		 * B Desc views are never hidden.
		 */
		public void setData(int position) {

			if (mDemandList.get(position).getTERM_TYPE() == 1) {
				surveyTitle.setText("" + (position + 1) + "."+"【单选题】"
						+ mDemandList.get(position).getTermTitle());
				if (mDemandList.get(position).getTestOptionsList().size() == 2) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());

					// Hiding runs from the first unused letter through G. Each larger-count branch
					// below hides one fewer view.
					optionCDesc.setVisibility(RelativeLayout.GONE);
					optionDDesc.setVisibility(RelativeLayout.GONE);
					optionEDesc.setVisibility(RelativeLayout.GONE);
					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 3) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());

					optionDDesc.setVisibility(RelativeLayout.GONE);
					optionEDesc.setVisibility(RelativeLayout.GONE);
					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 4) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());

					optionEDesc.setVisibility(RelativeLayout.GONE);
					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 5) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());
					optionEContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(4).getTERM_TITLE());

					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 6) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());
					optionEContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(4).getTERM_TITLE());
					optionFContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(5).getTERM_TITLE());

					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 7) {
					// Seven options fill every row, so nothing is hidden.
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());
					optionEContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(4).getTERM_TITLE());
					optionFContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(5).getTERM_TITLE());
					optionGContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(6).getTERM_TITLE());

				}

			} else if (mDemandList.get(position).getTERM_TYPE() == 2) {
				// Same count-by-count filling as the single-choice branch; only the title marker
				// differs.
				surveyTitle.setText("" + (position + 1) + "."+"【多选题】"
						+ mDemandList.get(position).getTermTitle());

				if (mDemandList.get(position).getTestOptionsList().size() == 2) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());

					optionCDesc.setVisibility(RelativeLayout.GONE);
					optionDDesc.setVisibility(RelativeLayout.GONE);
					optionEDesc.setVisibility(RelativeLayout.GONE);
					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 3) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());

					optionDDesc.setVisibility(RelativeLayout.GONE);
					optionEDesc.setVisibility(RelativeLayout.GONE);
					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 4) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());

					optionEDesc.setVisibility(RelativeLayout.GONE);
					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 5) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());
					optionEContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(4).getTERM_TITLE());

					optionFDesc.setVisibility(RelativeLayout.GONE);
					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 6) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());
					optionEContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(4).getTERM_TITLE());
					optionFContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(5).getTERM_TITLE());

					optionGDesc.setVisibility(RelativeLayout.GONE);

				} else if (mDemandList.get(position).getTestOptionsList()
						.size() == 7) {
					optionAContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(0).getTERM_TITLE());
					optionBContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(1).getTERM_TITLE());
					optionCContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(2).getTERM_TITLE());
					optionDContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(3).getTERM_TITLE());
					optionEContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(4).getTERM_TITLE());
					optionFContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(5).getTERM_TITLE());
					optionGContent.setText(mDemandList.get(position)
							.getTestOptionsList().get(6).getTERM_TITLE());

				}
			}
		}

		/**
		 * Like the other two constructors, it calls initView so the view references exist before
		 * setData runs.
		 */
		public ViewPagerItem(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			initView();

		}

		/**
		 * Inflates the question layout without a parent and looks up the title and fourteen option
		 * views by id. It then adds the result as this page's only child. setData uses these
		 * fields, so an id absent from the layout leaves its field null.
		 */
		public void initView() {
			View view = mInflater.inflate(
					R.layout.item_homework_pager, null);
			surveyTitle = (TextView) view.findViewById(R.id.tm_title);

			optionAContent = (TextView) view.findViewById(R.id.a_content);
			optionBContent = (TextView) view.findViewById(R.id.b_content);
			optionCContent = (TextView) view.findViewById(R.id.c_content);
			optionDContent = (TextView) view.findViewById(R.id.d_content);
			optionEContent = (TextView) view.findViewById(R.id.e_content);
			optionFContent = (TextView) view.findViewById(R.id.f_content);
			optionGContent = (TextView) view.findViewById(R.id.g_content);

			optionADesc = (TextView) view.findViewById(R.id.a_desc);
			optionBDesc = (TextView) view.findViewById(R.id.b_desc);
			optionCDesc = (TextView) view.findViewById(R.id.c_desc);
			optionDDesc = (TextView) view.findViewById(R.id.d_desc);
			optionEDesc = (TextView) view.findViewById(R.id.e_desc);
			optionFDesc = (TextView) view.findViewById(R.id.f_desc);
			optionGDesc = (TextView) view.findViewById(R.id.g_desc);

			addView(view);
		}

	}

	/**
	 * One page per question in the current list.
	 */
	@Override
	public int getCount() {
		return mDemandList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new page is built on every request and pages are never reused, so nothing from an
		// earlier question can stay on it.
		ViewPagerItem item = new ViewPagerItem(mContext);

		item.setData(position);
		// The view is attached to the container here, before it is returned as the key.
		container.addView(item);

		return item;

	}

	@Override
	public int getItemPosition(Object object) {
		// Reporting every page as gone forces a full rebuild on each notifyDataSetChanged. This is
		// how new data from setList reaches pages already on screen.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key is the ViewPagerItem from instantiateItem, so it can be cast to View and
		// detached directly.
		container.removeView((View) object);
	}

}
