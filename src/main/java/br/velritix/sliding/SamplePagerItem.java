package br.velritix.sliding;

import android.support.v4.app.Fragment;

/**
 * One tab of a pager: its title, colours and the fragment shown at its position.
 */
public class SamplePagerItem {
	private final int mPosition;
	private final CharSequence mTitle;
	private final int mIndicatorColor;
	private final int mDividerColor;
	private final Fragment[] mFragments;

	public SamplePagerItem(int position, CharSequence title, int indicatorColor, int dividerColor, Fragment[] fragments) {
		mPosition = position;
		mTitle = title;
		mIndicatorColor = indicatorColor;
		mDividerColor = dividerColor;
		mFragments = fragments;
	}

	public Fragment getFragment() {
		return mFragments[mPosition];
	}

	public CharSequence getTitle() {
		return mTitle;
	}

	public int getIndicatorColor() {
		return mIndicatorColor;
	}

	public int getDividerColor() {
		return mDividerColor;
	}
}
