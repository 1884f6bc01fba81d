package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's crash-reporting calls reach the crash reporter its application started.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportUtilsTest {

    @Test
    public void userDataIdsAndCaughtExceptionsReachTheCrashReporter() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CrashReportUtils.putUserData(app, "{\"deviceId\":\"device-1\"}");
        CrashReportUtils.setUserId("user-1");
        CrashReportUtils.setDeviceId("device-1");
        assertEquals("{\"deviceId\":\"device-1\"}", CrashReport.getUserData(app, "SilenceLogin"));
        assertEquals("user-1", CrashReport.getUserId());
        assertEquals("device-1", CrashReport.getDeviceID(app));

        // the reporter reads a posted exception on a thread of its own
        Thread caller = Thread.currentThread();
        CountDownLatch read = new CountDownLatch(1);
        CrashReportUtils.postCaughtException(new Exception("posted") {
            @Override
            public String getMessage() {
                if (Thread.currentThread() != caller) {
                    read.countDown();
                }
                return super.getMessage();
            }
        });
        assertTrue(read.await(10, TimeUnit.SECONDS));
    }
}
