/*
 * Tests MainActivity's start-up requests. answerUserInfo points the app at a scripted HttpServer,
 * which records the uptime of each /app/user/info request in polls. The tests check that the first
 * answer is stored, that polling stops once a user is a promotion user, the step sizes and the cap
 * from KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION, and that a stored promotion user is never polled.
 * The remaining tests use LocalServer to check that a rejected token is cleared and that the first
 * start is reported only once. polls is written on the server's thread and read by the test.
 */
package com.bravotor.lib_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.config.ServerConfig;
import com.hjq.http.EasyConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.LocalServer;
import storage.CacheStore;
import util.LaunchState;

/**
 * The main screen polls a non-promotion user's info until attributed, and reports the
 * first start once.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseMainActivityTest {
    /** Main-looper times of the user-info requests the scripted backend received. */
    private final List<Long> polls = new CopyOnWriteArrayList<>();
    /**
     * Stays null in tests that use only LocalServer, so tearDown checks it.
     */
    private HttpServer backend;

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop(0);
        }
    }

    @Test
    public void nonPromotionUserIsPolledAndStoredUntilAttributed() throws IOException {
        // the fourth answer reports the user as attributed to a promotion
        answerUserInfo(4);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the first answer to be stored, at which point exactly one request has been
        // made.
        AppTestSupport.runUntil(() -> !CacheStore.kv.getString("KEY_BASE_USER_NAME", "").isEmpty());
        assertEquals(1, polls.size());
        assertEquals("用户0001", CacheStore.kv.getString("KEY_BASE_USER_NAME", ""));
        assertEquals("13800000001", CacheStore.kv.getString("KEY_BASE_USER_PHONE", ""));
        // That first answer carries isPromotion false.
        assertFalse(MyBaseConfig.isPromotionUser());

        // Polls 2 to 4 come about a second apart. The fourth answer marks the user as a promotion
        // user, so the count stays at 4 for the rest of the 15 seconds.
        AppTestSupport.runFor(Duration.ofSeconds(15));
        assertEquals(4, polls.size());
        assertTrue(MyBaseConfig.isPromotionUser());
        assertEquals("2030-01-01 00:00:00", CacheStore.kv.getString("KEY_BASE_USER_VIP_EXPIRATION", ""));
    }

    @Test
    public void pollingStepsFromOneToTwoAndAHalfToFiveSecondsUpToTheMaxRequestValue() throws IOException {
        answerUserInfo(0);
        // Caps polling at 11 requests.
        CacheStore.kv.putInt("KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION", 11);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The steps add up to 3×1000 + 5×2500 + 2×5000 = 25.5 s, so 40 s is enough for all 11
        // requests and would show a 12th.
        AppTestSupport.runFor(Duration.ofSeconds(40));
        assertEquals(11, polls.size());
        for (int poll = 2; poll <= 11; poll++) {
            // polls is zero-based, so this is the time between request poll-1 and request poll.
            long gap = polls.get(poll - 1) - polls.get(poll - 2);
            // For example, before poll 4 the step is 1000 ms, before poll 5 it is 2500 ms, and
            // before poll 10 it is 5000 ms.
            long step = poll < 5 ? 1000 : poll < 10 ? 2500 : 5000;
            // the step, plus the time the answer took to reach the main looper
            assertTrue("gap before poll " + poll + ": " + gap, gap >= step && gap < 2 * step);
        }
    }

    @Test
    public void promotionUserIsNotPolled() throws IOException {
        answerUserInfo(0);
        // The promotion flag is stored before the activity starts, so not even a first request is
        // made within 3 s.
        CacheStore.kv.putBoolean("KEY_BASE_USER_IS_PROMOTION", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.runFor(Duration.ofSeconds(3));
        assertEquals(0, polls.size());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsCleared() {
        // The test passes once the app has emptied the stored token after using it.
        MyBaseConfig.setUserToken("expired-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.runUntil(() -> MyBaseConfig.getUserToken().isEmpty());
    }

    @Test
    public void firstStartIsReportedOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for one logged success of the first-start report, after which the stored
        // first-start flag is false and LaunchState is no longer launching.
        AppTestSupport.runUntil(() -> reports() == 1);
        assertFalse(CacheStore.kv.getBoolean("KEY_BASE_FIRST_START", true));
        assertFalse(LaunchState.INSTANCE.launching);

        // Resuming and building a second MainActivity within 3 s must not add another report.
        main.pause().resume();
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.runFor(Duration.ofSeconds(3));
        assertEquals(1, reports());
    }

    /** AppStart_First reports the server answered. */
    private static long reports() {
        // Counts only log lines with this tag that start with the success message.
        return ShadowLog.getLogsForTag("PostAppMatrixReportApi").stream()
                .filter(log -> log.msg.startsWith("AppStart_First 上报成功")).count();
    }

    /**
     * From now on the backend is a scripted one: user info answers a non-promotion user, attributed
     * from the given request on (0: never); everything else is not found.
     */
    private void answerUserInfo(int attributedFrom) throws IOException {
        backend = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        backend.createContext("/", exchange -> {
            String body = "";
            int status = 404;
            // Only this path gets an answer; every other path gets a 404 with no body.
            if (exchange.getRequestURI().getPath().equals("/app/user/info")) {
                // The request is recorded before the answer is built, so polls.size() includes it.
                // With attributedFrom set to 4, the fourth request sees size 4 and answers as a
                // promotion user.
                polls.add(SystemClock.uptimeMillis());
                boolean promotion = attributedFrom > 0 && polls.size() >= attributedFrom;
                status = 200;
                // The VIP flag, package id and expiration follow the promotion flag, and are empty
                // or false until it turns true.
                body = "{\"code\":200,\"msg\":\"操作成功\",\"data\":{\"nickname\":\"用户0001\",\"phoneNumber\":\"13800000001\","
                        + "\"avatar\":\"\",\"isPromotion\":" + promotion + ",\"isVip\":" + promotion + ",\"vipLifelong\":false,"
                        + "\"vipPackageId\":\"" + (promotion ? "1" : "") + "\",\"vipExpiration\":\"" + (promotion ? "2030-01-01 00:00:00" : "") + "\"}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // An empty body is sent with length -1, meaning no body at all.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        backend.start();
        ((ServerConfig) EasyConfig.getInstance().getServer()).host = "http://localhost:" + backend.getAddress().getPort();
    }
}
