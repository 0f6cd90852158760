/*
 * ViewPager whose finger swiping is controlled by the noScroll flag, while page changes through
 * setCurrentItem go to ViewPager whatever the flag holds.
 */
package com.pelsaro.perfect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 *
 * 可禁止滑动的ViewPager
 *
 */
public class NotScrollViewPager extends ViewPager {

	/**
	 * When true, touches go to ViewPager and swiping works; when false, both touch methods return
	 * false, so no swipe starts. Both constructors set it to true.
	 */
	public boolean noScroll = false;

	public NotScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		noScroll = true;
	}

	public NotScrollViewPager(Context context) {
		super(context);
		noScroll = true;
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}


	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (noScroll) {
			return super.onTouchEvent(event);
		} else {
			return false;
		}
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning false here keeps the pager from taking the gesture, so its child views still
		// receive it.
		if (noScroll) {
			return super.onInterceptTouchEvent(event);
		} else {
			return false;
		}
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item,smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
}
