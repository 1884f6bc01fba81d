/*
 * Called by the lifecycle tracker with the resumed activity when the app returns to the
 * foreground.
 */
package app.ads;

import android.app.Activity;

public interface ForegroundListener {
	void onForeground(Activity activity);
}
