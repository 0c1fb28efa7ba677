package br.velritix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import br.velritix.sliding.SamplePagerItem;

import java.util.List;

/**
 * Pages of the tabs; getItem gives each tab's own fragment instance.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
	private final List<SamplePagerItem> mTabs;

	public ViewPagerAdapter(FragmentManager fm, List<SamplePagerItem> tabs) {
		super(fm);
		mTabs = tabs;
	}

	@Override
	public Fragment getItem(int position) {
		return mTabs.get(position).getFragment();
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTabs.get(position).getTitle();
	}
}
