/*
 * ViewPager whose swipe gestures can be turned off everywhere or on one page. Both touch hooks
 * check swipeEnabled and compare the current item with noSwipePageIndex. When blocked, they return
 * false, so the pager neither intercepts nor consumes the event.
 */
package com.bravotor.hd_streetviewmap.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可开关滑动的ViewPager
 */
public class CustomViewPager extends ViewPager {

    public boolean swipeEnabled = true;

    /**
     * The default of -1 matches no page index, since items start at 0, so every page swipes until
     * an index is set.
     */
    public int noSwipePageIndex = -1;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeEnabled && getCurrentItem() != noSwipePageIndex) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled && getCurrentItem() != noSwipePageIndex) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setNoSwipePageIndex(int noSwipePageIndex) {
        this.noSwipePageIndex = noSwipePageIndex;
    }


}
