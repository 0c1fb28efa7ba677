/*
 * Hosts the two forum tabs, a live list and a post form, in a ViewPager with a sliding tab strip.
 * onCreate builds the tab items from the tab_names array. onViewCreated connects the adapter and
 * the strip, forwards every page event to the strip, and tells the fragments when they are shown
 * or hidden through FragmentLifecycle. The host activity reaches the fragments at fixed indexes
 * through setImage, changeTab and sendPostRequest.
 */
package com.norbetix.cow.ui.forum;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.velritix.adapter.ViewPagerAdapter;
import br.velritix.sliding.SamplePagerItem;
import br.velritix.sliding.SlidingTabLayout;

import com.norbetix.cow.ui.fragments.ForumLiveFragment;
import com.norbetix.cow.ui.fragments.ForumPostFragment;
import com.norbetix.mygaumataapp.R;

import java.util.ArrayList;
import java.util.List;

public class ForumFragment extends Fragment {
    private ViewPager mViewPager;
    private List<SamplePagerItem> mTabs = new ArrayList<SamplePagerItem>();
    private ViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tab_names needs at least two entries, or the index 1 below throws
        // ArrayIndexOutOfBoundsException.
        String[] tabNames = getResources().getStringArray(R.array.tab_names);
        // Both tab items receive this same array. Index 0 must stay ForumLiveFragment and index 1
        // ForumPostFragment, because the casts in changeTab, setImage and sendPostRequest depend
        // on this order.
        Fragment[] listFragments = new Fragment[2];
        listFragments[0] = ForumLiveFragment.newInstance();
        listFragments[1] = ForumPostFragment.newInstance();

        mTabs.add(new SamplePagerItem(0, tabNames[0], getResources().getColor(com.payUMoney.sdk.R.color.white), Color.WHITE, listFragments));
        mTabs.add(new SamplePagerItem(1, tabNames[1], getResources().getColor(com.payUMoney.sdk.R.color.white), Color.GRAY, listFragments));


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.viewpager_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mViewPager = view.findViewById(R.id.mPager);
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);

        //set the adapter
        adapter = new ViewPagerAdapter(getChildFragmentManager(), mTabs);
        mViewPager.setAdapter(adapter);

        //lets the tab layout to the view pager
        final SlidingTabLayout mSlidingTabLayout = view.findViewById(R.id.mTabs);
        mSlidingTabLayout.setViewPager(mViewPager);


        //set a custom tab colorizer
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                return mTabs.get(position).getIndicatorColor();

            }

            @Override
            public int getDividerColor(int position) {
                return mTabs.get(position).getDividerColor();
            }

        });

        // currentPosition starts at 0, the pager's first page. Going from page 0 to page 1 calls
        // getItem(1).onResumeFragment(1), then getItem(0).onPauseFragment(), and then stores 1.
        // Whatever getItem returns must implement FragmentLifecycle, or the casts throw
        // ClassCastException.
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            // This holds the last selected position
            int currentPosition = 0;

            @Override
            public void onPageSelected(int newPosition) {

                // This is used to inform the tab layout that the position has changed and the color must be updated
                mSlidingTabLayout.listen.onPageSelected(newPosition);

                // Here you get the current fragment
                FragmentLifecycle fragmentToShow = (FragmentLifecycle) adapter.getItem(newPosition);
                fragmentToShow.onResumeFragment(newPosition);

                FragmentLifecycle fragmentToHide = (FragmentLifecycle) adapter.getItem(currentPosition);
                fragmentToHide.onPauseFragment();

                currentPosition = newPosition;

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Scroll and state events are passed on to the strip so its indicator follows the
                // drag.
                mSlidingTabLayout.listen.onPageScrolled(arg0, arg1, arg2);

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                mSlidingTabLayout.listen.onPageScrollStateChanged(arg0);
            }

        };
        mViewPager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }


    /**
     * adapter is set only in onViewCreated, so this method and the two below need the view to
     * exist first.
     */
    protected void setImage(Bitmap photo, String picturePath) {
        ((ForumPostFragment) adapter.getItem(1)).setImage(photo, picturePath);
    }

    /**
     * Switches to the live tab and reloads it, so that tab shows fresh content after the change.
     */
    public void changeTab() {
        mViewPager.setCurrentItem(0);
        ((ForumLiveFragment) adapter.getItem(0)).onRefresh();
    }

    protected void sendPostRequest() {
        ((ForumPostFragment) adapter.getItem(1)).sendRequest();
    }

}
