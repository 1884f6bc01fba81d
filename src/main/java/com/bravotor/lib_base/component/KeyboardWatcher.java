/*
 * Measures an activity's soft keyboard height through a transparent popup window, zero wide and
 * full height, that resizes with the input method. The constructor sets up the popup, listens for
 * global layouts on its content view, observes the lifecycle of component activities and posts a
 * task to the decor view. onGlobalLayout compares the visible frame bottom with the largest bottom
 * seen so far and calls the listener only when the height changes. onDestroy dismisses the popup.
 */
package com.bravotor.lib_base.component;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import app.tasks.ViewPostedTask;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.gyf.immersionbar.ImmersionBar;

import app.common.CrashReportUtils;
import keyboard.OnKeyboardChangeListener;
import logging.DebugLog;

/**
 * Activity软键盘高度观察者
 */
public class KeyboardWatcher extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener, DefaultLifecycleObserver {
    public final Activity activity;
    public final View contentView;
    /**
     * Last height passed to the listener, in pixels; it starts at 0, so a first layout without a
     * keyboard raises no callback.
     */
    public int keyboardHeight;
    /**
     * Largest visible frame bottom seen so far; it only grows and serves as the keyboard-closed
     * baseline.
     */
    public int maxVisibleHeight;
    /**
     * May be null, in which case heights are still tracked but nobody is notified.
     */
    public final OnKeyboardChangeListener keyboardListener;

    public KeyboardWatcher(Activity activity, OnKeyboardChangeListener keyboardListener) {
        super(activity);
        this.activity = activity;
        this.keyboardListener = keyboardListener;
        //创建一个系统无法检测到的内容视图、并将其设置为popupWindow的内容
        this.contentView = new View(activity);
        setContentView(contentView);
        //注册视图树的布局发生全局改变的监听，目的是监听软件盘的弹出与收起
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        //监听Activity生命周期
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        //把这个popupWindow背景设置为透明色
        setBackgroundDrawable(new ColorDrawable(0));
        //当popupWindow窗口被遮盖，popupWindow窗口大小能够被输入法改变
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //软键盘的显示模式
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //popupWindow的输入法模式
        setInputMethodMode(INPUT_METHOD_NEEDED);
        //当popupWindow没有显示到屏幕中时就显示它
        if (!isShowing()) {
            // Posting puts the task on the decor view's message queue to run later, instead of
            // running it inside the constructor.
            final View rootView = activity.getWindow().getDecorView();
            rootView.post(new ViewPostedTask(this, rootView, 12));
        }

    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // The lifecycle calls this only for ComponentActivity hosts, the only ones registered in
        // the constructor; for other activities the popup must be dismissed elsewhere.
        dismiss();
    }

    @Override
    public final void onGlobalLayout() {
        //普通android手机，屏幕上端为状态栏(通知栏)，中部为应用区，底部为导航栏(虚拟键)，它们的高度分别为
        //status height、application height、nav height
        //window height = status height + application height + nav height
        Rect rect = new Rect();
        //获取应用区尺寸
        contentView.getWindowVisibleDisplayFrame(rect);
        //当前可见区域底部
        int windowVisibleDisplayHeight = rect.bottom;
        // Example: bottoms of 2200, then 1400 with the keyboard up, then 2200 again give heights
        // 0, 800 and 0. If the first measurement happens with the keyboard already up, that lower
        // bottom is the baseline until a larger one arrives.
        if (windowVisibleDisplayHeight > maxVisibleHeight) {
            maxVisibleHeight = windowVisibleDisplayHeight;
        }
        //键盘高度 = 最大可见高度 - 当前可见高度
        int keyboardHeight = maxVisibleHeight - windowVisibleDisplayHeight;
        // Comparing with the stored height keeps repeated layouts at the same size from calling
        // the listener again.
        if (this.keyboardHeight != keyboardHeight) {
            this.keyboardHeight = keyboardHeight;
            if (this.keyboardListener != null) {

                DebugLog.log("测试键盘高度", "GlobalRect：" + rect.toString());
                DebugLog.log("测试键盘高度", "windowVisibleDisplayHeight：" + maxVisibleHeight);
                DebugLog.log("测试键盘高度", "keyboardHeight：" + keyboardHeight);
                DebugLog.log("测试键盘高度", "NavigationBar：" + ImmersionBar.hasNavigationBar(activity) +
                        "，navHeight=" + ImmersionBar.getNavigationBarHeight(activity));
                DebugLog.log("测试键盘高度", "StatusBar：，statusHeight=" + ImmersionBar.getStatusBarHeight(activity));
                if (keyboardHeight > 0){
                    DebugLog.logException("监听键盘高度弹出事件", new Exception("监听键盘高度弹出事件"));
                    CrashReportUtils.postCaughtException(new Exception("监听键盘高度弹出事件"));
                }else {
                    DebugLog.logException("监听键盘高度收起事件", new Exception("监听键盘高度收起事件"));
                    CrashReportUtils.postCaughtException(new Exception("监听键盘高度收起事件"));
                }
                // The second argument is true for any positive height, so 0 reports the keyboard
                // as hidden.
                this.keyboardListener.onKeyboardChanged(keyboardHeight, keyboardHeight > 0);
            }
        }

    }
}
