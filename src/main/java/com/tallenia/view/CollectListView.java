/*
 * ListView whose rows slide sideways: onInterceptTouchEvent records the down point and row and
 * takes over once the drag turns horizontal, and onTouchEvent on release scrolls the row's content
 * to reveal or hide its right part. Vertical drags keep normal list scrolling.
 */
package com.tallenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 可左滑删除的列表：每行右侧有宽度为getRightViewWidth()的删除视图，
 * 向左滑动一行时露出删除视图，向右滑动时收回
 */
public class CollectListView extends ListView {
	/** 删除视图的宽度 */
	private final int rightViewWidth;
	private final int touchSlop;
	private float downX, downY;
	private View touchedRow;
	private boolean swiping;

	public CollectListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 80dp in pixels, e.g. 160 at density 2.
		rightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			int position = pointToPosition((int) downX, (int) downY);
			// pointToPosition gives an adapter position, while getChildAt indexes visible
			// children, hence the offset.
			touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
			swiping = true;
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Detects the swipe here too, for gestures no child took, whose moves skip
		// onInterceptTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_MOVE && !swiping && isHorizontalSwipe(ev)) {
			swiping = true;
		}
		if (swiping) {
			if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				swiping = false;
				if (touchedRow != null) {
					// 左滑露出删除视图，右滑收回
					touchedRow.scrollTo(ev.getX() < downX ? rightViewWidth : 0, 0);
				}
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		// A swipe needs a row, a drag past the touch slop, and more horizontal than vertical
		// travel.
		return touchedRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}
}
