package com.bravotor.hd_streetviewmap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.LocalServer;

/**
 * The start: launches the app as a phone would, with Robolectric as its host, and writes a PNG of
 * the screen to target/start-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The app could not start: " + failure.getException());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        LocalServer.start();
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity resumed = Robolectric.buildActivity(launcher, intent).setup().get();
        // Robolectric only records the activities that the app starts: follow them as a phone would.
        for (int hop = 0; hop < 5; hop++) {
            AppTestSupport.runFor(Duration.ofSeconds(10));
            Activity next = AppTestSupport.startNextActivity();
            if (next == null) {
                break;
            }
            System.out.println("Started: " + next.getClass().getName());
            resumed = next;
        }
        System.out.println("Resumed activity: " + resumed.getClass().getName());
        View decor = resumed.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = AppTestSupport.shownDialog();
        if (dialog != null) {
            // A dialog has its own window: drawn centred over the dimmed activity.
            System.out.println("Dialog: " + dialog.getClass().getName());
            View dialogDecor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f, (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        File out = new File(new File(AppStart.class.getResource("/robolectric.properties").toURI()).getParentFile().getParentFile(), "start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out);
    }
}
