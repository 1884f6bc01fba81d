/*
 * Drives VipPayActivity under Robolectric against LocalServer through its payment flows: the pay
 * button asking a logged-out user to log in, WeChat refusing because it is absent, Alipay
 * answering unpaid, an order marked paid on the server, and a renewing item that needs consent and
 * then fails to sign. Each test starts the server and stores the agreement flag before any
 * activity starts. open() builds the page with a srcPage extra and waits until an item is
 * selected. logIn gets a token straight from the server, so a test can start already logged in.
 * The assertions read the page's tradeNo and MyBaseConfig's token and VIP flag.
 */
package com.bravotor.lib_base.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.MainActivity;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.hd_streetviewmap.ui.dialog.VipAgreeAgreementDialog;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.LocalServer;
import storage.CacheStore;

/**
 * Paying on the VIP page. WeChat isn't installed here; Alipay's SDK answers without a wallet
 * and the server's order check says unpaid unless the test marks the order paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseVipPayActivityTest {
    /**
     * PHONE.substring(7) is "8000", its last four digits, which the stored user name must end
     * with.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        LocalServer.start();
        // With the agreement already stored, starting the app shows no privacy dialog, so the next
        // shown dialog is the one the test expects.
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @Test
    public void payingLogsInThenOrdersAndTheUnpaidOrderLeavesTheUserNonVip() {
        VipPayActivity page = open("MineFragment");
        page.binding.btnRechargeVip.performClick();
        // Without a token the pay button does not order; it shows the SMS-code login dialog
        // instead.
        PhoneCodeLoginDialog login = (PhoneCodeLoginDialog) AppTestSupport.shownDialog();
        login.binding.etInputPhone.setText(PHONE);
        login.binding.tvGetMsgCode.performClick();
        // The code request runs in the background, so the test waits until LocalServer has
        // recorded a code for this number before reading it.
        AppTestSupport.runUntil(() -> LocalServer.sentCode(PHONE) != null);
        login.binding.etInputPhoneCode.setText(LocalServer.sentCode(PHONE));
        // Ticking the box first lets btnLogin log in directly, without the agreement dialog it
        // otherwise shows.
        login.binding.ivCheckBox.performClick();
        login.binding.btnLogin.performClick();
        // logged in, the purchase goes on with the selected WeChat, which isn't installed
        AppTestSupport.runUntil(() -> "请先安装微信".equals(AppTestSupport.shownToast()));
        assertFalse(MyBaseConfig.getUserToken().isEmpty());
        // No trade number is kept after WeChat refuses.
        assertEquals("", page.tradeNo);
        // the new user is stored, as a login on the mine tab stores it
        AppTestSupport.runUntil(() -> PHONE.equals(CacheStore.kv.getString("KEY_BASE_USER_PHONE", "")));
        assertTrue(CacheStore.kv.getString("KEY_BASE_USER_NAME", "").endsWith(PHONE.substring(7)));

        // a while later (the pay button takes one tap per 500 ms), Alipay
        AppTestSupport.runFor(Duration.ofMillis(500));
        // Child 1 of the pay-type list is Alipay here, while child 0 is the WeChat option that was
        // selected before.
        page.binding.rcvPayType.getChildAt(1).performClick();
        page.binding.btnRechargeVip.performClick();
        // The server's order check answers unpaid, so the no-result toast shows, tradeNo is empty
        // again, the user stays non-VIP and the page stays open.
        AppTestSupport.runUntil(() -> "未查询到支付结果，如已支付请稍后查看".equals(AppTestSupport.shownToast()));
        assertEquals("", page.tradeNo);
        assertFalse(MyBaseConfig.isVipUser());
        assertFalse(page.isFinishing());
    }

    @Test
    public void anOrderPaidOnTheServerMakesTheUserVipAndClosesToTheMainScreen() throws IOException {
        // a user of its own: this one becomes VIP on the server
        logIn("13900139000");
        // Opened with "SplashActivity" as its source, a successful payment ends by starting
        // MainActivity, which is checked below.
        VipPayActivity page = open("SplashActivity");
        page.binding.rcvPayType.getChildAt(1).performClick();
        page.binding.btnRechargeVip.performClick();
        // A non-empty tradeNo means the order exists on the server, so there is now something to
        // mark paid.
        AppTestSupport.runUntil(() -> !page.tradeNo.isEmpty());
        // Once the server reports this order paid, the page shows the success toast, sets the VIP
        // flag and finishes.
        LocalServer.markPaid(page.tradeNo);
        AppTestSupport.runUntil(page::isFinishing);
        assertEquals("支付成功", AppTestSupport.shownToast());
        assertTrue(MyBaseConfig.isVipUser());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // These two flags exactly, so the main screen starts in a fresh task instead of over the
        // pay page.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void aRenewingItemAsksForConsentThenItsSigningFailureLeavesTheUserNonVip() throws IOException {
        logIn(PHONE);
        VipPayActivity page = open("MineFragment");
        // The first tap only selects item 0, a renewing item, and the 200 ms wait lets that
        // selection settle before the pay type is picked.
        page.binding.rcvVipItemList.getChildAt(0).performClick();
        AppTestSupport.runFor(Duration.ofMillis(200));
        page.binding.rcvPayType.getChildAt(0).performClick();
        // tapping the selected item again pays; the renewal agreement isn't ticked yet
        page.binding.rcvVipItemList.getChildAt(0).performClick();
        VipAgreeAgreementDialog consent = (VipAgreeAgreementDialog) AppTestSupport.shownDialog();
        assertEquals("阅读并同意《会员服务及续费协议》", consent.binding.tvInfoContent.getText().toString());
        consent.binding.btnRight.performClick();
        assertFalse(consent.isShowing());
        // Accepting the consent ticks the item's agreement and carries on with the payment, with
        // no further tap.
        assertTrue(page.getSelectedVipItem().getCheckAgreement());
        AppTestSupport.runUntil(() -> "签约失败，请重试".equals(AppTestSupport.shownToast()));
        // The order number is set, so the order was placed before signing failed; payPending being
        // false shows the page has stopped waiting on it.
        assertFalse(page.tradeNo.isEmpty());
        assertFalse(((BaseVipPayActivity<?>) page).payPending.get());
        assertFalse(MyBaseConfig.isVipUser());
    }

    /**
     * setup() takes the activity through create, start and resume. The helper then waits until the
     * VIP items have loaded and one is selected, plus 200 ms more so work posted after the
     * selection has run.
     */
    private static VipPayActivity open(String srcPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipPayActivity.class).putExtra("srcPage", srcPage);
        VipPayActivity page = Robolectric.buildActivity(VipPayActivity.class, intent).setup().get();
        AppTestSupport.runUntil(() -> page.getSelectedVipItem() != null);
        AppTestSupport.runFor(Duration.ofMillis(200));
        return page;
    }

    /** A phone login on the server; the token goes where the app keeps it. */
    private static void logIn(String phone) throws IOException {
        // The code has to be requested first: sentCode(phone) has a value only after this msg-code
        // call, and phone-login needs that code.
        call("GET", "/app/open/msg-code?phone=" + phone, null);
        String answer = call("POST", "/app/open/phone-login", "phone=" + phone + "&code=" + LocalServer.sentCode(phone));
        MyBaseConfig.setUserToken(JsonParser.parseString(answer).getAsJsonObject().get("token").getAsString());
    }

    private static String call(String method, String path, String form) throws IOException {
        // The URL is the app's own API host plus the path, so this reaches the same LocalServer
        // the app uses.
        HttpURLConnection connection = (HttpURLConnection) new URL(MyBaseConfig.getBaseApiHost() + path).openConnection();
        connection.setRequestMethod(method);
        // A null form, as for the GET, writes no request body.
        if (form != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For a status of 400 or more getInputStream throws an IOException, which fails the
        // calling test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
