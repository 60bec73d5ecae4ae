/*
 * Stand-in for the SlidingMenu library's SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), which no registry
 * serves: only what the app calls. It holds the content view (above) and the menu (behind); toggle() shows and
 * hides the menu over the content, on the side that setMode gives, leaving the behind offset of the content
 * uncovered, with the shadow drawable at the menu's edge. Touch modes are kept; this stand-in opens the menu by
 * toggle() only.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private final FrameLayout above;
	private final LinearLayout behindFrame;
	private final FrameLayout behind;
	private final View shadow;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;

	public SlidingMenu(Context context) {
		super(context);
		above = new FrameLayout(context);
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behindFrame = new LinearLayout(context);
		shadow = new View(context);
		behind = new FrameLayout(context);
		behindFrame.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
		behindFrame.addView(behind, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		behindFrame.setVisibility(View.GONE);
		addView(behindFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public FrameLayout getAbove() {
		return above;
	}

	public FrameLayout getBehind() {
		return behind;
	}

	public void setMode(int mode) {
		this.mode = mode;
		LayoutParams lp = (LayoutParams) behindFrame.getLayoutParams();
		lp.gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		behindFrame.removeView(shadow);
		behindFrame.addView(shadow, mode == RIGHT ? 0 : 1);
		behindFrame.setLayoutParams(lp);
	}

	/** The width of content that the open menu leaves uncovered. */
	public void setBehindOffsetRes(int resId) {
		int offset = getResources().getDimensionPixelSize(resId);
		LayoutParams lp = (LayoutParams) behindFrame.getLayoutParams();
		lp.leftMargin = mode == RIGHT ? offset : 0;
		lp.rightMargin = mode == RIGHT ? 0 : offset;
		behindFrame.setLayoutParams(lp);
	}

	public void setShadowDrawable(int resId) {
		shadow.setBackgroundResource(resId);
	}

	public void setShadowWidthRes(int resId) {
		shadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
		shadow.requestLayout();
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public boolean isMenuShowing() {
		return behindFrame.getVisibility() == View.VISIBLE;
	}

	/** Opens the menu when it is closed, else closes it. */
	public void toggle() {
		behindFrame.setVisibility(isMenuShowing() ? View.GONE : View.VISIBLE);
	}
}
