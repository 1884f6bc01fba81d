/*
 * Exercises VipPayActivity against the vip data served by the local server. It covers the item
 * list and its default selection, the pay channels that depend on the chosen item, and the
 * agreement text and link. It also covers the countdown, the scrolling ticker, the scenery banner,
 * the three agreement check states with the consent dialog, and the close button. The open helper
 * builds the page with a srcPage extra and waits until the server's items are loaded and one is
 * selected, before any view is read. The other helpers read a row's text and the resource id an
 * image view's drawable came from, so check states are compared by resource.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.ui.dialog.VipAgreeAgreementDialog;
import com.bravotor.lib_base.base.AgreementSpan;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.LocalServer;
import storage.CacheStore;

/**
 * The VIP page (items, pay channels, agreement text, countdown, ticker, banner, close rules).
 */
@RunWith(RobolectricTestRunner.class)
public class VipPayActivityTest {

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @Test
    public void pageShowsTheServersItemsChannelsAndAgreementWithCountdownTickerAndBanner() {
        VipPayActivity page = open("SplashActivity");
        // vip.json: 连续包月 (renewing, Alipay only), 年度会员 (default, WeChat selected), 永久会员
        assertEquals(3, page.binding.rcvVipItemList.getChildCount());
        // The default selection is the item vip.json marks as default, the second row, not the
        // first.
        assertEquals("年度会员", page.getSelectedVipItem().getMembershipName());
        assertEquals(2, page.binding.rcvPayType.getChildCount());
        assertEquals("微信支付", text(page.binding.rcvPayType.getChildAt(0), R.id.tvPayTypeTitle));
        assertEquals("支付宝支付", text(page.binding.rcvPayType.getChildAt(1), R.id.tvPayTypeTitle));
        // The selected channel is the first row, whose pay type is 1.
        assertEquals(Integer.valueOf(1), page.getSelectedPayChannel().getPayType());
        assertEquals("阅读并同意《会员服务协议》", page.binding.tvVipAgreement.getText().toString());

        // Choosing the renewing item cuts the channels down to Alipay alone and switches the text
        // to the renewal agreement; the 200 ms lets the lists rebind.
        page.binding.rcvVipItemList.getChildAt(0).performClick();
        AppTestSupport.runFor(Duration.ofMillis(200));
        assertEquals("连续包月", page.getSelectedVipItem().getMembershipName());
        assertEquals(1, page.binding.rcvPayType.getChildCount());
        assertEquals("支付宝支付", text(page.binding.rcvPayType.getChildAt(0), R.id.tvPayTypeTitle));
        assertEquals("阅读并同意《会员服务及续费协议》", page.binding.tvVipAgreement.getText().toString());
        // A renewing item leaves the check unticked, while a plain item starts with the default
        // tick, as the next test shows.
        assertEquals(R.drawable.icon_vip_agreement_uncheck, drawableOf(page.binding.ivVipAgreementCheck));
        // the agreement link opens the renewal agreement
        AgreementSpan[] spans = ((Spanned) page.binding.tvVipAgreement.getText()).getSpans(0, 16, AgreementSpan.class);
        spans[0].onClick(page.binding.tvVipAgreement);
        Intent web = shadowOf(page).getNextStartedActivity();
        // The renewal agreement is type 3, beside types 1 and 0 for the user and privacy
        // agreements on the settings page.
        assertTrue(web.getStringExtra("url").contains("?type=3&"));

        // These values are read before three seconds pass. The hours field must read 23 at that
        // time, the seconds field must change, and the ticker must scroll further down.
        String hours = page.binding.tvOpenVipCountdownHH.getText().toString();
        String seconds = page.binding.tvOpenVipCountdownSS.getText().toString();
        int tickerOffset = page.binding.recFakeAcclaim.computeVerticalScrollOffset();
        AppTestSupport.runFor(Duration.ofSeconds(3));
        assertEquals("23", hours);
        assertNotEquals(seconds, page.binding.tvOpenVipCountdownSS.getText().toString());
        assertTrue(page.binding.recFakeAcclaim.computeVerticalScrollOffset() > tickerOffset);

        // the third thumbnail shows the third scenery and stays marked
        page.binding.ivScenery3.performClick();
        AppTestSupport.runFor(Duration.ofMillis(500));
        // The banner's current page must show the third scenery, and the tapped thumbnail keeps
        // the bordered background that marks it as selected.
        assertEquals(R.drawable.decoration_mountains, shownScenery(page));
        assertEquals(R.drawable.bg_white_border_radius_10, drawableOf(page.binding.ivScenery3));
    }

    @Test
    public void aPlainItemCountsAsAgreedUntilUntickedThenAsksInTheDialog() {
        VipPayActivity page = open("SplashActivity");
        // A plain item starts with the default icon and counts as agreed. One tap unticks it, so
        // paying stops at the consent dialog.
        assertEquals(R.drawable.icon_vip_agreement_check_default, drawableOf(page.binding.ivVipAgreementCheck));
        page.binding.ivVipAgreementCheck.performClick();
        assertEquals(R.drawable.icon_vip_agreement_uncheck, drawableOf(page.binding.ivVipAgreementCheck));
        page.binding.btnRechargeVip.performClick();
        VipAgreeAgreementDialog consent = (VipAgreeAgreementDialog) AppTestSupport.shownDialog();
        assertEquals("阅读并同意《会员服务协议》", consent.binding.tvInfoContent.getText().toString());
        // accepting ticks it and pays on: a user without a token is asked to log in first
        consent.binding.btnRight.performClick();
        // Accepting gives the checked icon, a third state distinct from the default tick.
        assertEquals(R.drawable.icon_vip_agreement_checked, drawableOf(page.binding.ivVipAgreementCheck));
        assertTrue(AppTestSupport.shownDialog() instanceof PhoneCodeLoginDialog);
    }

    @Test
    public void closingWithoutVipOnlyFinishesThePage() {
        // A user who isn't VIP, with a renewing item on offer: handleVipStatus just finishes,
        // from the splash too.
        VipPayActivity page = open("SplashActivity");
        page.binding.navLeftButton.performClick();
        assertTrue(page.isFinishing());
        // Closing opens nothing, not even MainActivity, although the page came from the splash.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Waits for a selected item, then 200 ms more for the lists to lay out. The final assertion
     * catches a page that closed itself while loading.
     */
    private static VipPayActivity open(String srcPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipPayActivity.class).putExtra("srcPage", srcPage);
        VipPayActivity page = Robolectric.buildActivity(VipPayActivity.class, intent).setup().get();
        AppTestSupport.runUntil(() -> page.getSelectedVipItem() != null);
        AppTestSupport.runFor(Duration.ofMillis(200));
        assertFalse(page.isFinishing());
        return page;
    }

    private static int shownScenery(VipPayActivity page) {
        // The banner's ViewPager2 has its internal RecyclerView as its first child. The view
        // holder at the current item gives the image on screen; it is null, and this throws, if
        // that page is not laid out.
        RecyclerView pages = (RecyclerView) page.binding.ivTopShowScenery.getViewPager2().getChildAt(0);
        return drawableOf((ImageView) pages.findViewHolderForAdapterPosition(page.binding.ivTopShowScenery.getCurrentItem()).itemView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int drawableOf(ImageView view) {
        // Robolectric's shadow drawable records the resource id it was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
