/*
 * Tests the SMS-code login dialog opened from the mine tab, under Robolectric against LocalServer.
 * The tests cover getting a code, the countdown on the get-code button, the toasts for an empty
 * field, the agreement gate before login, a wrong code, a failing code request and the agreement
 * links. Every test opens tab 2 as MineFragment and taps tvUserLogin through openLoginDialog.
 * Every interaction goes through tap, which lets 500 ms of looper time pass. setUp stores the
 * agreement flag, and tearDown turns the msg-code endpoint back on, so later tests can get codes
 * again.
 */
package com.bravotor.lib_base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.fragment.MineFragment;
import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.LocalServer;
import storage.CacheStore;

/**
 * Login from the mine tab. One-tap sign-in can't be used here, so the SMS-code dialog
 * takes over: code from the server, 120 s countdown, agreement tick, user token.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodeLoginDialogTest {
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @After
    public void tearDown() {
        LocalServer.setDown("/app/open/msg-code", false);
    }

    @Test
    public void mineTabFallsBackToTheSmsCodeAndLogsIn() {
        MineFragment mine = AppTestSupport.openTab(2, MineFragment.class);
        // envAvailable is false under the test runtime, so the login tap falls back to the
        // SMS-code dialog.
        assertFalse(mine.envAvailable);
        PhoneCodeLoginDialog dialog = openLoginDialog(mine);
        // The fragment is the dialog's listener; after login, its user views change, which is
        // checked at the end.
        assertSame(mine, dialog.listener.value);

        dialog.binding.etInputPhone.setText(PHONE);
        tap(dialog.binding.tvGetMsgCode);
        // Waiting until the countdown text appears makes sure the request has returned before the
        // code is read from LocalServer.
        AppTestSupport.runUntil(() -> "倒计时120s".contentEquals(dialog.binding.tvGetMsgCode.getText()));

        dialog.binding.etInputPhoneCode.setText(LocalServer.sentCode(PHONE));
        tap(dialog.binding.btnLogin);
        // not ticked yet: the agreement is asked for first, and accepting it logs in
        LoginAgreeAgreementDialog agree = (LoginAgreeAgreementDialog) AppTestSupport.shownDialog();
        tap(agree.binding.btnRight);
        // Accepting in the agreement dialog sets agreed on the login dialog and carries the login
        // on without another tap.
        assertTrue(dialog.agreed);
        AppTestSupport.runUntil(() -> !dialog.isShowing());
        String token = MyBaseConfig.getUserToken();
        assertFalse(token.isEmpty());
        // The token never appears in any log message.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
        AppTestSupport.runUntil(() -> mine.binding.tvUserLogin.getVisibility() == View.GONE);
        // The shown name is the prefix plus the phone's last four digits, 8000.
        assertEquals("用户8000", mine.binding.tvUserName.getText().toString());
    }

    @Test
    public void emptyPhoneOrCodeIsRefusedWithItsToast() {
        PhoneCodeLoginDialog dialog = openLoginDialog(AppTestSupport.openTab(2, MineFragment.class));
        // The box is ticked first, so login meets the empty-field checks rather than the agreement
        // dialog.
        tap(dialog.binding.ivCheckBox);
        tap(dialog.binding.btnLogin);
        assertEquals("手机号不能为空", AppTestSupport.shownToast());
        tap(dialog.binding.tvGetMsgCode);
        assertEquals("手机号不能为空", AppTestSupport.shownToast());
        // refused before any request: the button stays usable
        assertTrue(dialog.codeSendable);
        assertEquals("获取验证码", dialog.binding.tvGetMsgCode.getText().toString());

        dialog.binding.etInputPhone.setText(PHONE);
        tap(dialog.binding.btnLogin);
        assertEquals("验证码不能为空", AppTestSupport.shownToast());
        // The login dialog is still the one shown: the refusals neither close it nor open another
        // dialog.
        assertSame(dialog, AppTestSupport.shownDialog());
    }

    @Test
    public void countdownTicksEachSecondAndReenablesGetCode() {
        PhoneCodeLoginDialog dialog = openLoginDialog(AppTestSupport.openTab(2, MineFragment.class));
        dialog.binding.etInputPhone.setText(PHONE);
        tap(dialog.binding.tvGetMsgCode);
        AppTestSupport.runUntil(() -> "倒计时120s".contentEquals(dialog.binding.tvGetMsgCode.getText()));
        String firstCode = LocalServer.sentCode(PHONE);

        // After 1.5 s, exactly one tick has passed, and one more second gives the next, so the
        // count drops by one each second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("倒计时119s", dialog.binding.tvGetMsgCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("倒计时118s", dialog.binding.tvGetMsgCode.getText().toString());
        // a tap during the countdown asks for no new code
        tap(dialog.binding.tvGetMsgCode);
        assertEquals(firstCode, LocalServer.sentCode(PHONE));

        // 120 s more runs well past the end of the count from 118, so the button text resets and a
        // code can be sent again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals("获取验证码", dialog.binding.tvGetMsgCode.getText().toString());
        assertTrue(dialog.codeSendable);
    }

    @Test
    public void declinedAgreementWaitsAndAWrongCodeShowsTheServersMessage() {
        PhoneCodeLoginDialog dialog = openLoginDialog(AppTestSupport.openTab(2, MineFragment.class));
        dialog.binding.etInputPhone.setText(PHONE);
        tap(dialog.binding.tvGetMsgCode);
        AppTestSupport.runUntil(() -> "倒计时120s".contentEquals(dialog.binding.tvGetMsgCode.getText()));
        // The code is the sent code plus one, modulo 1,000,000, padded to six digits, so it always
        // differs from the sent code: "123456" gives "123457", and "999999" gives "000000".
        String wrong = String.format("%06d", (Integer.parseInt(LocalServer.sentCode(PHONE)) + 1) % 1_000_000);
        dialog.binding.etInputPhoneCode.setText(wrong);

        tap(dialog.binding.btnLogin);
        // btnLeft declines: agreed stays false, the login dialog stays open and no login request
        // is sent.
        tap(((LoginAgreeAgreementDialog) AppTestSupport.shownDialog()).binding.btnLeft);
        assertFalse(dialog.agreed);
        assertTrue(dialog.isShowing());

        // With the box ticked, login goes to the server without asking, and the failure keeps the
        // dialog open and the token empty.
        tap(dialog.binding.ivCheckBox);
        tap(dialog.binding.btnLogin);
        // The server answers in the background; the toast carries its message for the wrong code.
        AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", AppTestSupport.shownToast());
        assertTrue(dialog.isShowing());
        assertTrue(MyBaseConfig.getUserToken().isEmpty());
    }

    @Test
    public void failedCodeRequestOffersARetry() {
        PhoneCodeLoginDialog dialog = openLoginDialog(AppTestSupport.openTab(2, MineFragment.class));
        // With the msg-code endpoint down, the get-code tap fails; tearDown turns the endpoint
        // back on.
        LocalServer.setDown("/app/open/msg-code", true);

        dialog.binding.etInputPhone.setText("13900139000");
        tap(dialog.binding.tvGetMsgCode);
        AppTestSupport.runUntil(() -> "重试".contentEquals(dialog.binding.tvGetMsgCode.getText()));
        assertTrue(dialog.codeSendable);
        // No code is recorded for this number, so the server never issued one, yet the button
        // offers a retry and stays usable.
        assertNull(LocalServer.sentCode("13900139000"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        PhoneCodeLoginDialog dialog = openLoginDialog(AppTestSupport.openTab(2, MineFragment.class));
        // In the dialog's own agreement text, link 0 is the user agreement. In the agreement
        // dialog that an unticked login opens, link 1 is the privacy agreement.
        assertAgreementPage(dialog.binding.tvAgreeAgreement, 0, "用户协议");

        tap(dialog.binding.btnLogin);
        TextView agreeText = ((LoginAgreeAgreementDialog) AppTestSupport.shownDialog()).binding.tvInfoContent;
        assertAgreementPage(agreeText, 1, "隐私协议");
    }

    /** Taps the link'th of the text's two links; the page it opens has this title. */
    private static void assertAgreementPage(TextView text, int link, String title) {
        // The text has to be a Spanned with exactly two ClickableSpans. The chosen span must cover
        // the title in book-title marks. onClick is called directly rather than by a touch, and
        // the WebActivity it starts must show the title and load a protection URL with a type
        // parameter.
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals("《" + title + "》", spanned.subSequence(spanned.getSpanStart(links[link]), spanned.getSpanEnd(links[link])).toString());
        links[link].onClick(text);
        WebActivity page = (WebActivity) AppTestSupport.startNextActivity();
        assertEquals(title, page.binding.navTitle.navTitle.getText().toString());
        String url = shadowOf(page.binding.webview).getLastLoadedUrl();
        assertTrue(url, url.startsWith(MyBaseConfig.getBaseProtectionUrl() + "?type="));
    }

    private static PhoneCodeLoginDialog openLoginDialog(MineFragment mine) {
        tap(mine.binding.tvUserLogin);
        return (PhoneCodeLoginDialog) AppTestSupport.shownDialog();
    }

    /** Taps the view once the single-click guard lets a new tap through. */
    private static void tap(View view) {
        view.performClick();
        // Pay taps in the VIP test are spaced the same 500 ms apart.
        AppTestSupport.runFor(Duration.ofMillis(500));
    }
}
