/*
 * Tests SearchActivity, opened from the map tab or started directly with a "city" extra, while the
 * local server answers suggestions. Picked places are saved by SearchHistory under
 * "positionSearchHistory" as a JSON list of name and location. The newest entry comes first, a
 * name appears only once, and the list keeps at most 100 entries. openSearchFromMap keeps the main
 * activity, its MapFragment and the for-result request in fields, so returnToMap can hand the
 * search page's result back and let the map move. row waits until a list is visible and long
 * enough, then gives layout time before fetching a holder.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.bravotor.hd_streetviewmap.AppTestSupport;
import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi.BaiduMapSuggestionRespVO;
import com.bravotor.hd_streetviewmap.ui.fragment.MapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.LocalServer;
import storage.CacheStore;
import com.bravotor.hd_streetviewmap.uitls.SearchHistory;
import com.bravotor.hd_streetviewmap.uitls.SearchItemViewHolder;

/**
 * Place search from the map tab, its suggestions, the history, and the place
 * returned to the map.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * The two history entries are JSON objects of the kind the search history stores: a name and a
     * location with lat and lng.
     */
    private static final String SUMMER_PALACE = "{\"name\":\"颐和园\",\"location\":{\"lat\":40.0059,\"lng\":116.282}}";
    private static final String BUND = "{\"name\":\"外滩\",\"location\":{\"lat\":31.2457,\"lng\":121.4971}}";

    private MainActivity main;
    private MapFragment map;
    /**
     * This is the for-result request the map sent, kept so the result can be delivered against the
     * same intent.
     */
    private ShadowActivity.IntentForResult searchRequest;

    @Before
    public void setUp() {
        LocalServer.start();
        CacheStore.kv.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
    }

    @Test
    public void suggestionPickedFromTheMapsSearchGoesToHistoryAndMovesTheMap() {
        SearchActivity search = openSearchFromMap();
        // the map's city, from the stand-in's address of the map centre, is the search region
        assertEquals("北京市", map.cityName);
        // The search page takes the map's city as its search region.
        assertEquals(map.cityName, search.cityName);

        search.binding.editText.setText("颐和");
        SearchItemViewHolder row = row(search.binding.searchItemLayout, 0);
        assertEquals(View.GONE, search.binding.searchHistoryLayout.getVisibility());
        assertEquals("北京市海淀区", row.subtitleView.getText().toString());
        Spanned name = (Spanned) row.nameView.getText();
        assertEquals("颐和园", name.toString());
        // Two color spans, each ending at or before index 2, mean only the typed "颐和" is
        // highlighted, in 0xFF0281FE.
        ForegroundColorSpan[] spans = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        for (ForegroundColorSpan span : spans) {
            assertEquals(0xFF0281FE, span.getForegroundColor());
            assertTrue(name.getSpanEnd(span) <= 2);
        }

        row.itemView.performClick();
        // Picking a suggestion that has a location writes it to the history before the page
        // returns.
        assertEquals(List.of("颐和园"), historyNames());
        returnToMap(search);
        // LatLng is compared by its string form; the map centre must be exactly the picked
        // location.
        assertEquals(new LatLng(40.0059, 116.282).toString(), map.baiduMap.getMapStatus().target.toString());
    }

    @Test
    public void historyIsShownAnEntryDeletedAndAnotherTakesTheMapThere() {
        // The stored order, the Bund first, is the order the history list shows.
        CacheStore.kv.putString("positionSearchHistory", "[" + BUND + "," + SUMMER_PALACE + "]");
        SearchActivity search = openSearchFromMap();
        RecyclerView history = search.binding.searchHistoryLayout;
        assertEquals(View.VISIBLE, search.binding.historyText.getVisibility());
        assertEquals("外滩", row(history, 0).nameView.getText().toString());
        assertEquals("颐和园", row(history, 1).nameView.getText().toString());

        // The arrow removes the entry from the store at once; the adapter shows the change after
        // the looper runs.
        row(history, 0).arrowView.performClick();
        assertEquals(List.of("颐和园"), historyNames());
        AppTestSupport.runFor(Duration.ofMillis(300));
        assertEquals(1, history.getAdapter().getItemCount());

        row(history, 0).itemView.performClick();
        returnToMap(search);
        assertEquals(new LatLng(40.0059, 116.282).toString(), map.baiduMap.getMapStatus().target.toString());
    }

    @Test
    public void pickedNameReplacesItsOldEntryAndHistoryKeepsTheNewestHundred() {
        StringBuilder json = new StringBuilder("[");
        // 99 fillers plus the Summer Palace at the end make exactly 100 entries. Picking the
        // Summer Palace again moves it to the front with no copy left behind, so 地点98 becomes the
        // last entry.
        for (int i = 0; i < 99; i++) {
            json.append("{\"name\":\"地点").append(i).append("\",\"location\":{\"lat\":30,\"lng\":120}},");
        }
        CacheStore.kv.putString("positionSearchHistory", json.append(SUMMER_PALACE).append("]").toString());

        pickSuggestion("颐和");
        List<String> names = historyNames();
        assertEquals(100, names.size());
        assertEquals("颐和园", names.get(0));
        assertEquals(names.indexOf("颐和园"), names.lastIndexOf("颐和园"));
        assertEquals("地点98", names.get(99));

        // A new name is added at the front and the oldest entry is dropped to keep 100, so 地点97
        // becomes the last.
        pickSuggestion("北京南");
        names = historyNames();
        assertEquals(100, names.size());
        assertEquals(List.of("北京南站", "颐和园"), names.subList(0, 2));
        assertEquals("地点97", names.get(99));
    }

    @Test
    public void suggestionWithoutLocationFillsTheInput() {
        SearchActivity search = openSearch();
        search.binding.editText.setText("天安门");
        // the stand-in answers the place and then a search term without a location
        row(search.binding.searchItemLayout, 1).itemView.performClick();
        assertEquals("天安门升旗", search.binding.editText.getText().toString());
        // Selection end 5 is the length of "天安门升旗", so the cursor sits at the end of the filled
        // text.
        assertEquals(5, search.binding.editText.getSelectionEnd());
        assertFalse(search.isFinishing());
        // A suggestion without a location is not saved to the history.
        assertTrue(historyNames().isEmpty());
        // the filled input asks again: only the term itself matches now
        AppTestSupport.runUntil(() -> search.binding.searchItemLayout.getAdapter().getItemCount() == 1);
    }

    /** Main page, map tab (its centre's city known), search view tapped: the search page it starts. */
    private SearchActivity openSearchFromMap() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The MapFragment is found among the pager's fragments by type, not by position or tag.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MapFragment) {
                map = (MapFragment) fragment;
            }
        }
        // The search view needs the map's centre city, so the click waits until the map has a
        // location.
        AppTestSupport.runUntil(() -> map.lastLatLng != null);
        map.binding.searchView.performClick();
        // peek leaves the request queued, so startNextActivity can still start the search page
        // from it.
        searchRequest = shadowOf(main).peekNextStartedActivityForResult();
        return (SearchActivity) AppTestSupport.startNextActivity();
    }

    /** The search page as the map starts it for Beijing. */
    private static SearchActivity openSearch() {
        Intent intent = new Intent().putExtra("city", "北京市");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static void pickSuggestion(String keyword) {
        SearchActivity search = openSearch();
        search.binding.editText.setText(keyword);
        row(search.binding.searchItemLayout, 0).itemView.performClick();
        assertTrue(search.isFinishing());
    }

    /** Hands the finished search page's result back to the main page, as the system does. */
    private void returnToMap(SearchActivity search) {
        assertTrue(search.isFinishing());
        // The result code and data come from the finished search page and are delivered for the
        // original request intent.
        shadowOf(main).receiveResult(searchRequest.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppTestSupport.runFor(Duration.ofMillis(300));
    }

    /** Row position of the list once it is shown and laid out. */
    private static SearchItemViewHolder row(RecyclerView list, int position) {
        AppTestSupport.runUntil(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null
                && list.getAdapter().getItemCount() > position);
        // The extra 200 ms lets the list lay out, so the holder at that position exists when it is
        // fetched.
        AppTestSupport.runFor(Duration.ofMillis(200));
        return (SearchItemViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static List<String> historyNames() {
        List<String> names = new ArrayList<>();
        // SearchHistory.load reads the stored list, so these checks see what was saved, not what
        // is on screen.
        for (BaiduMapSuggestionRespVO entry : SearchHistory.load()) {
            names.add(entry.getName());
        }
        return names;
    }
}
