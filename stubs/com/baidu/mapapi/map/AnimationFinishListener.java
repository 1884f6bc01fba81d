// Stand-in for the map SDK (not served): the camera's and the route trace's animations end with an action, unless cancelled.
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationFinishListener extends AnimatorListenerAdapter {
    private final Runnable onFinish;
    private boolean cancelled;

    public AnimationFinishListener(Runnable onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            onFinish.run();
        }
    }
}
