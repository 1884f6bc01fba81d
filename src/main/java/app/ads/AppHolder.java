/*
 * Holds the one shared lifecycle tracker, created when this class is first loaded.
 */
package app.ads;

/**
 * 持有全局的 Activity 生命周期跟踪器
 */
public abstract class AppHolder {
	public static final ActivityLifecycleTracker activityTracker = new ActivityLifecycleTracker();
}
