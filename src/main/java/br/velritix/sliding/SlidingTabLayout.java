package br.velritix.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A strip of tabs over a ViewPager: a tab per page title, a tap selects its page, and the indicator
 * follows the selected page (page events reach it through {@link #listen}).
 */
public class SlidingTabLayout extends HorizontalScrollView {

	public interface TabColorizer {
		int getIndicatorColor(int position);

		int getDividerColor(int position);
	}

	private final TabStrip mTabStrip;
	private ViewPager mViewPager;

	public final ViewPager.OnPageChangeListener listen = new ViewPager.OnPageChangeListener() {
		private int mScrollState;

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			mTabStrip.move(position, positionOffset);
		}

		@Override
		public void onPageSelected(int position) {
			if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
				mTabStrip.move(position, 0f);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			mScrollState = state;
		}
	};

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		mTabStrip = new TabStrip(context);
		addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setCustomTabColorizer(TabColorizer colorizer) {
		mTabStrip.mColorizer = colorizer;
		mTabStrip.invalidate();
	}

	public void setViewPager(ViewPager viewPager) {
		mTabStrip.removeAllViews();
		mViewPager = viewPager;
		viewPager.setOnPageChangeListener(listen);
		PagerAdapter adapter = viewPager.getAdapter();
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextColor(Color.WHITE);
			tab.setTypeface(Typeface.DEFAULT_BOLD);
			tab.setPadding(padding, padding, padding, padding);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(mTabStrip.indexOfChild(v));
				}
			});
			mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		mTabStrip.move(viewPager.getCurrentItem(), 0f);
	}

	private static class TabStrip extends LinearLayout {
		private final Paint mPaint = new Paint();
		private final float mDensity;
		private TabColorizer mColorizer;
		private int mSelected;
		private float mOffset;

		TabStrip(Context context) {
			super(context);
			setWillNotDraw(false);
			mDensity = getResources().getDisplayMetrics().density;
		}

		void move(int position, float offset) {
			mSelected = position;
			mOffset = offset;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (mColorizer == null || getChildCount() == 0) {
				return;
			}
			int height = getHeight();
			for (int i = 1; i < getChildCount(); i++) {
				mPaint.setColor(mColorizer.getDividerColor(i - 1));
				int x = getChildAt(i).getLeft();
				canvas.drawRect(x, height / 4, x + mDensity, height * 3 / 4, mPaint);
			}
			View selected = getChildAt(mSelected);
			float left = selected.getLeft();
			float right = selected.getRight();
			if (mOffset > 0f && mSelected < getChildCount() - 1) {
				View next = getChildAt(mSelected + 1);
				left += mOffset * (next.getLeft() - left);
				right += mOffset * (next.getRight() - right);
			}
			mPaint.setColor(mColorizer.getIndicatorColor(mSelected));
			canvas.drawRect(left, height - 3 * mDensity, right, height, mPaint);
		}
	}
}
