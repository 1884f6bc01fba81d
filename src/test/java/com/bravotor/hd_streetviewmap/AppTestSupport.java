package com.bravotor.hd_streetviewmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.hjq.http.EasyConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/**
 * What the tests share: the main looper run while the app's requests go to the local server on
 * other threads, and the activities the app starts followed as a phone would.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Runs the main looper, in steps of 100 ms of its clock, until the condition holds; after 30 s
     * of its clock, it waits in real time (up to 20 s) for work on other threads (a pay SDK) that
     * posts to it.
     */
    public static void runUntil(BooleanSupplier condition) {
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            runFor(Duration.ofMillis(100));
        }
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            awaitRequestsInFlight();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in 30 s of the main looper's clock");
        }
    }

    /**
     * Advances the main looper's clock; before each step the requests in flight on other threads
     * are given real time (up to 10 s) to answer, so a slow machine doesn't run the app's own
     * timeouts first.
     */
    public static void runFor(Duration duration) {
        for (long left = duration.toMillis(); left > 0; left -= 100) {
            awaitRequestsInFlight();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            awaitRequestsInFlight();
        }
    }

    private static void awaitRequestsInFlight() {
        try {
            Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
            for (int wait = 0; wait < 1000 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; wait++) {
                Thread.sleep(10);
            }
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds and resumes the page that the app started last, or null when it started none; the
     * system's permission requests are passed over.
     */
    public static Activity startNextActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen with the tab at this index tapped: the page it shows, of this type. */
    public static <T extends Fragment> T openTab(int index, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.binding.tabbar.getChildAt(0)).getChildAt(index).performClick();
        runFor(Duration.ofMillis(300));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("the tab is not shown: " + type.getSimpleName());
    }

    /** The dialog on screen, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The text of the last toast (the app's toasts are views holding one TextView), or null. */
    public static String shownToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = textIn(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }
}
