/*
 * Keeps a map of live activities, plus the last activity made visible and the last one created or
 * resumed, and derives app-level transitions from them. Every callback locks on the static
 * listener list, so the map and both fields are only read and written under that lock. A resume
 * counts as a return to the foreground only when the resumed activity is the top one and nothing
 * is visible. That is the state left after the visible activity stops, and also the state on a
 * cold start. A stop that leaves nothing visible marks the app as backgrounded and resets the ad
 * manager's showing state.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 跟踪 Activity 生命周期，据此判断应用的前后台切换，并通知已注册的前台监听者。
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Raw map from key string to Activity. Going from empty to one entry marks the first creation,
	 * and going back to empty marks the last destruction.
	 */
	public final ArrayMap activities = new ArrayMap();
	/** 最后一次可见的Activity */
	public Activity visibleActivity;
	/** 最后一次显示在栈顶的Activity */
	public Activity topActivity;
	/** 前台监听者的弱引用列表，同时用作同步锁 */
	public static final ArrayList foregroundListeners = new ArrayList();

	@Override // android.app.Application$ActivityLifecycleCallbacks
	public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		synchronized (foregroundListeners) {
			//首个 Activity 创建
			if (activities.isEmpty()) {
				for (final Iterator it = foregroundListeners.iterator(); it.hasNext(); ) {
					final Reference listener = (WeakReference) it.next();
					// Live listeners only cause a log line here; none of their methods are called.
					if (listener != null && (ForegroundListener) listener.get() != null) {
						Log.i("BaseActivity", "生命周期：onApplicationCreate");
					}
				}
			}

			// Key example: class com.x.Main with hash 255 gives "com.x.Mainff".
			// onActivityDestroyed rebuilds the same key to remove the entry.
			activities.put(activity.getClass().getName() + Integer.toHexString(activity.hashCode()), activity);
			topActivity = activity;//即将显示
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		synchronized (foregroundListeners) {
			//从 Activity 映射集合表中移除
			activities.remove(activity.getClass().getName() + Integer.toHexString(activity.hashCode()));
			//手动清除对 Activity 的引用
			if (topActivity == activity) {
				topActivity = null;
			}

			//所有 Activity 均已销毁
			if (activities.isEmpty()) {
				for (final Iterator it = foregroundListeners.iterator(); it.hasNext(); ) {
					final Reference listener = (WeakReference) it.next();
					if (listener != null && (ForegroundListener) listener.get() != null) {
						Log.i("BaseActivity", "生命周期：onApplicationDestroy");
					}
				}
			}
		}
	}

	@Override // android.app.Application$ActivityLifecycleCallbacks
	public final void onActivityResumed(Activity activity) {
		synchronized (foregroundListeners) {
			//应用从后台返回前台时通知监听者
			if (topActivity == activity && visibleActivity == null) {
				for (final Iterator it = foregroundListeners.iterator(); it.hasNext(); ) {
					final Reference listener = (WeakReference) it.next();
					if (listener == null) {
						continue;
					}
					final ForegroundListener foreground = (ForegroundListener) listener.get();
					if (foreground == null) {
						continue;
					}

					foreground.onForeground(activity);
				}
			}

			//无论是否返回，都更新栈顶
			topActivity = activity;
			visibleActivity = activity; //当前可见
		}
	}

	@Override // android.app.Application$ActivityLifecycleCallbacks
	public final void onActivityStopped(Activity activity) {
		synchronized (foregroundListeners) {

			// Only the activity recorded as visible can clear the field, so stopping an older
			// activity after a newer one resumed does not signal background.
			if (visibleActivity == activity) {
				visibleActivity = null;
			}

			//应用切至后台
			if (visibleActivity == null) {
				for (final Iterator it = foregroundListeners.iterator(); it.hasNext(); ) {
					final Reference listener = (WeakReference) it.next();
					if (listener != null && (ForegroundListener) listener.get() != null) {
						Log.i("BaseActivity", "生命周期：onApplicationBackground");
						// The reset runs once for each live listener. With no live listener the
						// showing flag and event id stay as they are.
						final AdManager manager = AdManagerHolder.manager;
						//重置广告展示标记
						manager.adShowing.set(false);
						manager.lastShowAdEventId = "";
					}
				}
			}
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
