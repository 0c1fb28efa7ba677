/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu), which no
 * registry here serves. Only what SampleActivity uses: it wraps the activity's content and shows a
 * menu view over it, or hides it again.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int SLIDING_CONTENT = 1;

	private View mMenu;

	/** Moves the activity's content view into this menu, which takes its place. */
	public SlidingMenu(Activity activity, int slideStyle) {
		super(activity);
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		addView(content);
		contentParent.addView(this);
	}

	/** Inflates the menu layout over the content, hidden until toggle() shows it. */
	public void setMenu(int layoutResId) {
		mMenu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
		mMenu.setVisibility(View.GONE);
		addView(mMenu);
	}

	public boolean isMenuShowing() {
		return mMenu.getVisibility() == View.VISIBLE;
	}

	public void toggle() {
		mMenu.setVisibility(isMenuShowing() ? View.GONE : View.VISIBLE);
	}
}
