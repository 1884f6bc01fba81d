/*
 * Tests the VR tab (tab 1), whose two-column grid loads the server's VR list ten items at a time.
 * Scrolling to the last loaded item asks for the next page, and a short page ends the paging.
 * Tapping an item opens VRWebViewActivity on that item's URL. Other tests swap in a one-off
 * HttpServer that answers with an empty list, or mark the list endpoint as down so a later page
 * fails. tearDown undoes both, so the next test starts against a working LocalServer.
 */
package com.bravotor.hd_streetviewmap.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.ui.activity.VRWebViewActivity;
import com.bravotor.lib_base.data.net.config.ServerConfig;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.hjq.http.EasyConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import server.LocalServer;
import storage.CacheStore;

/**
 * The VR tab's list of the server's VR items, paged by load-more, and an item's page.
 */
@RunWith(RobolectricTestRunner.class)
public class VrFragmentTest {
    /**
     * Stays null unless answerFromOtherServer ran, which is why tearDown checks it before
     * stopping.
     */
    private HttpServer otherServer;

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @After
    public void tearDown() {
        // Clears the down flag that failedNextPageMarksLoadMoreFailed sets. Without this, later
        // tests would start with a failing list endpoint.
        LocalServer.setDown("/app/map/open/listMapVr", false);
        if (otherServer != null) {
            otherServer.stop(0);
        }
    }

    @Test
    public void vrTabListsThePagesAndOpensAnItem() {
        VrFragment vr = AppTestSupport.openTab(1, VrFragment.class);
        // A page holds ten items, so a size of 10 means the first page has arrived.
        AppTestSupport.runUntil(() -> vr.adapter.getData().size() == 10);
        RecyclerView list = vr.binding.recVrList;
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Showing the last loaded item triggers load-more, which asks for page 2.
        list.scrollToPosition(9);
        AppTestSupport.runUntil(() -> vr.adapter.getData().size() == 20);
        list.scrollToPosition(19);
        // vr.json holds 24 items: page 3 has 4, which ends the paging
        AppTestSupport.runUntil(() -> vr.adapter.getData().size() == 24);
        // Page 3 came back with 4 items, fewer than ten, so load-more is set to End.
        assertEquals(LoadMoreStatus.End, vr.adapter.loadMoreModule.getStatus());
        // After End, scrolling to the bottom again for two seconds must ask for no page 4: the
        // page stays at 3 and the count stays at 24.
        list.scrollToPosition(23);
        AppTestSupport.runFor(Duration.ofSeconds(2));
        assertEquals(3, vr.getCurrentPage());
        assertEquals(24, vr.adapter.getData().size());

        list.scrollToPosition(0);
        // Gives the list time to lay out the top row. Otherwise
        // findViewHolderForAdapterPosition(0) returns null.
        AppTestSupport.runFor(Duration.ofMillis(500));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        VRWebViewActivity page = (VRWebViewActivity) AppTestSupport.startNextActivity();
        // The shadow WebView only records URLs, so this checks the activity loaded item 0's vrUrl.
        assertEquals(vr.adapter.getItem(0).getVrUrl(), shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() throws IOException {
        // The answer has code 200 and an empty data array, so the first page holds no items.
        answerFromOtherServer(200, "{\"code\":200,\"msg\":\"操作成功\",\"data\":[]}");
        VrFragment vr = AppTestSupport.openTab(1, VrFragment.class);
        AppTestSupport.runUntil(() -> vr.adapter.hasEmptyView());
        // The empty view must be laid out before findViewsWithText can find its text, and exactly
        // one match is expected.
        AppTestSupport.runFor(Duration.ofMillis(500));
        ArrayList<View> shown = new ArrayList<>();
        vr.binding.recVrList.findViewsWithText(shown, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void failedNextPageMarksLoadMoreFailed() {
        VrFragment vr = AppTestSupport.openTab(1, VrFragment.class);
        AppTestSupport.runUntil(() -> vr.adapter.getData().size() == 10);
        // The endpoint is marked down only after page 1 loaded, so it is page 2's request that
        // fails.
        LocalServer.setDown("/app/map/open/listMapVr", true);
        vr.binding.recVrList.scrollToPosition(9);
        AppTestSupport.runUntil(() -> vr.adapter.loadMoreModule.getStatus() == LoadMoreStatus.Fail);
        // the page that failed is asked for again on the next load
        assertEquals(1, vr.getCurrentPage());
        // A failed load leaves load-more enabled, so a later scroll can try again.
        assertTrue(vr.adapter.loadMoreModule.canLoadMore());
    }

    /** From now on the app's backend answers every request with this status and body. */
    private void answerFromOtherServer(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, which is read back to build the host.
        otherServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        otherServer.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // A length of -1 tells HttpServer there is no body; a length of 0 would mean chunked.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        // The server is started before the app's ServerConfig host is pointed at it, so every
        // later request made through EasyConfig goes here instead of to LocalServer.
        otherServer.start();
        ((ServerConfig) EasyConfig.getInstance().getServer()).host = "http://localhost:" + otherServer.getAddress().getPort();
    }
}
