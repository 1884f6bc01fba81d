/*
 * When parentViewGroup is set, the box asks that parent not to intercept touches from ACTION_DOWN
 * until ACTION_UP. It also hands each event straight to its first child, skipping FrameLayout's
 * own dispatch. With no parent set, it dispatches like a plain FrameLayout.
 */
package com.bravotor.hd_streetviewmap.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TouchFilteringBox extends FrameLayout {

    public ViewGroup parentViewGroup;

    public TouchFilteringBox(@NonNull Context context) {
        super(context);
    }

    public TouchFilteringBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchFilteringBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentViewGroup != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                parentViewGroup.requestDisallowInterceptTouchEvent(true);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                parentViewGroup.requestDisallowInterceptTouchEvent(false);
            }

            // Only child 0 gets events. With no children, the event is still reported as handled,
            // so the rest of the gesture keeps arriving here.
            if (getChildCount() > 0) {
                return getChildAt(0).dispatchTouchEvent(ev);
            } else {
                return true;
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    public ViewGroup getParentViewGroup() {
        return parentViewGroup;
    }

    public void setParentViewGroup(ViewGroup parentViewGroup) {
        this.parentViewGroup = parentViewGroup;
    }
}
