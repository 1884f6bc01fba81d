package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.MotionEvent;
import android.view.View;

// 消费所有触摸事件，禁止手动滑动
public final class VipPayTouchBlocker implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
