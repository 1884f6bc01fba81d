/*
 * Fills the feedback form on a FeedbackActivity built fresh in setUp and checks the three outcomes
 * of submitting. When the server accepts, a thank-you GeneralInfoDialog appears, and its right
 * button closes both the dialog and the page. An empty or blank field gives a toast and sends
 * nothing. An unreachable host gives the network toast and no dialog.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.lib_base.data.net.config.ServerConfig;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.hjq.http.EasyConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import server.LocalServer;

/**
 * Feedback needs both fields, goes to the server, and is thanked for.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    private FeedbackActivity feedback;

    @Before
    public void setUp() {
        LocalServer.start();
        feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    @Test
    public void feedbackIsSubmittedThenThankedForAndTheScreenCloses() {
        feedback.binding.etInputFeedInfo.setText("希望增加更多城市的街景");
        feedback.binding.etInputPhone.setText("13800138000");
        feedback.binding.btnSubmit.performClick();
        AppTestSupport.runUntil(() -> AppTestSupport.shownDialog() instanceof GeneralInfoDialog);
        GeneralInfoDialog thanks = (GeneralInfoDialog) AppTestSupport.shownDialog();
        assertEquals("非常感谢您的反馈与支持", thanks.binding.tvInfoContent.getText().toString());
        thanks.binding.btnRight.performClick();
        assertNull(AppTestSupport.shownDialog());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void anEmptyFieldIsRefusedWithItsToast() {
        feedback.binding.etInputPhone.setText("13800138000");
        // Spaces alone count as empty, so the content is trimmed before it is checked.
        feedback.binding.etInputFeedInfo.setText("   ");
        feedback.binding.btnSubmit.performClick();
        // The toast is read after the looper has run; the second check waits longer, so the phone
        // toast has replaced the first one.
        AppTestSupport.runFor(Duration.ofMillis(600));
        assertEquals("反馈内容不得为空", AppTestSupport.shownToast());

        feedback.binding.etInputFeedInfo.setText("希望增加更多城市的街景");
        feedback.binding.etInputPhone.setText("");
        feedback.binding.btnSubmit.performClick();
        AppTestSupport.runFor(Duration.ofSeconds(1));
        assertEquals("手机号不得为空", AppTestSupport.shownToast());
        // nothing was sent: no thank-you dialog
        assertNull(AppTestSupport.shownDialog());
    }

    @Test
    public void anUnreachableServerShowsTheNetworkToast() throws IOException {
        // Port 0 gets a free port from the system; closing the socket at the end of the try leaves
        // a port where nothing listens.
        try (ServerSocket closed = new ServerSocket(0)) {
            ((ServerConfig) EasyConfig.getInstance().getServer()).host = "http://localhost:" + closed.getLocalPort();
        }
        feedback.binding.etInputFeedInfo.setText("希望增加更多城市的街景");
        feedback.binding.etInputPhone.setText("13800138000");
        feedback.binding.btnSubmit.performClick();
        AppTestSupport.runUntil(() -> "网络异常，请稍后再试".equals(AppTestSupport.shownToast()));
        assertNull(AppTestSupport.shownDialog());
    }
}
