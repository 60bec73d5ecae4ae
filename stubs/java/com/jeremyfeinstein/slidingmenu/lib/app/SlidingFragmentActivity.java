/*
 * Stand-in for the SlidingMenu library's SlidingFragmentActivity (com.jeremyfeinstein.slidingmenu.lib.app): a
 * support FragmentActivity whose window holds a SlidingMenu; setContentView fills its content, setBehindContentView
 * its menu. The menu is put in the window at the first of those calls, so requestWindowFeature still works before.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;
	private boolean attached;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	@Override
	public void setContentView(int layoutResID) {
		attach();
		slidingMenu.getAbove().removeAllViews();
		getLayoutInflater().inflate(layoutResID, slidingMenu.getAbove());
	}

	@Override
	public void setContentView(View view) {
		attach();
		slidingMenu.getAbove().removeAllViews();
		slidingMenu.getAbove().addView(view);
	}

	public void setBehindContentView(int layoutResID) {
		attach();
		slidingMenu.getBehind().removeAllViews();
		getLayoutInflater().inflate(layoutResID, slidingMenu.getBehind());
	}

	private void attach() {
		if (!attached) {
			attached = true;
			super.setContentView(slidingMenu);
		}
	}
}
