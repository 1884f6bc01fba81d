/*
 * Runs the place search screen. initData reads the city from the launching intent, wires the back
 * button and the text watcher, and shows the saved history. Typed text leads to suggestion
 * responses that SearchSuggestionListener puts into searchItemLayout, switching it with the
 * history list. Both lists are rebuilt with a new SearchItemAdapter each time. Each item listener
 * gets the same list the adapter was built from, so a clicked position maps to its entry. Delayed
 * SearchRunnable tasks are posted from initData and onResume, and the banner container is cleared
 * at start and on destroy.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ads.AdManagerHolder;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.ActivitySearchBinding;
import com.bravotor.hd_streetviewmap.http.BaiduMapSuggestionApi.BaiduMapSuggestionRespVO;
import com.bravotor.hd_streetviewmap.uitls.SearchItemAdapter;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.component.KeyboardWatcher;

import java.util.ArrayList;
import java.util.List;

import com.bravotor.hd_streetviewmap.uitls.SearchHistory;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * City used for the search; keeps this default when the intent carries no usable "city" extra.
     */
    public String cityName = "上海市";
    /**
     * Starts at 0 and is set to 200 by SearchSuggestionListener only after a suggestion list has
     * been shown.
     */
    public int lastStatusCode = 0;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public final ActivitySearchBinding createBinding(@NonNull LayoutInflater inflater) {
        // Required children are looked up in order, and id always holds the last id tried. When a
        // lookup returns null, the exception at the end names exactly that view; for example, a
        // layout without btnBack fails with btnBack's resource name.
        View root = inflater.inflate(R.layout.activity_search, null, false);
        int id = R.id.adBoxBanner;
        FrameLayout adBoxBanner = ViewBindings.findChildViewById(root, id);
        if (adBoxBanner != null) {
            id = R.id.btnBack;
            LinearLayout btnBack = ViewBindings.findChildViewById(root, id);
            if (btnBack != null) {
                id = R.id.editText;
                EditText editText = ViewBindings.findChildViewById(root, id);
                if (editText != null) {
                    id = R.id.historyText;
                    TextView historyText = ViewBindings.findChildViewById(root, id);
                    if (historyText != null) {
                        id = R.id.linearLayout;
                        // linearLayout is only checked for presence and is not passed to the
                        // binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.searchHistoryLayout;
                            RecyclerView searchHistoryLayout = ViewBindings.findChildViewById(root, id);
                            if (searchHistoryLayout != null) {
                                id = R.id.searchItemLayout;
                                RecyclerView searchItemLayout = ViewBindings.findChildViewById(root, id);
                                if (searchItemLayout != null) {
                                    id = R.id.view;
                                    View divider = ViewBindings.findChildViewById(root, id);
                                    if (divider != null) {
                                        return new ActivitySearchBinding((ConstraintLayout) root, adBoxBanner, btnBack,
                                                editText, historyText, searchHistoryLayout, searchItemLayout, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so both a missing and an empty
        // extra fall back to the default city.
        cityName = intent.getStringExtra("city");
        if (cityName == null || cityName.isEmpty()) {
            cityName = "上海市";
        }
        // 设置键盘弹出时的布局调整监听器
        new KeyboardWatcher(this, (top, bottom) -> {
        });
        // 设置返回按钮点击事件，关闭当前Activity
        binding.btnBack.setOnClickListener(v -> finish());
        // 初始化搜索框并获取焦点
        binding.editText.requestFocus();
        // Runs 200 ms after the focus request above, with mode 1.
        binding.editText.postDelayed(new SearchRunnable(this, 1), 200L);
        // 添加搜索框输入监听，实时更新搜索建议
        binding.editText.addTextChangedListener(new SearchTextWatcher(this));
        // 加载历史搜索记录
        loadSearchHistory();

        // 销毁广告
        AdManagerHolder.manager.destroyExpressAds(binding.adBoxBanner);
        // A second SearchRunnable, with mode 2, runs one second after setup.
        binding.getRoot().postDelayed(new SearchRunnable(this, 2), 1000L);
    }

    /**
     * 加载并显示搜索历史记录
     */
    public final void loadSearchHistory() {
        // 获取搜索历史并展示
        List<BaiduMapSuggestionRespVO> history = SearchHistory.load();
        // Showing history hides the suggestion list and shows its title; SearchSuggestionListener
        // does the reverse.
        binding.searchHistoryLayout.setVisibility(View.VISIBLE);
        binding.searchItemLayout.setVisibility(View.GONE);
        binding.historyText.setVisibility(View.VISIBLE);
        List<String> nameList = new ArrayList<>();
        // History rows have blank subtitles, but one is added per entry so index i in both lists
        // refers to the same history item.
        List<String> subtitleList = new ArrayList<>();
        history.forEach(it -> { nameList.add(it.getName());subtitleList.add("");});
        // An empty keyword and the true flag mark this as the history adapter; the suggestion
        // adapter gets the typed keyword and false.
        SearchItemAdapter recommendAdapter = new SearchItemAdapter(nameList,subtitleList,"", true);
        binding.searchHistoryLayout.setAdapter(recommendAdapter);
        // 设置历史记录项点击事件
        recommendAdapter.setOnItemClickListener(new SearchHistoryListener(this,history));

    }

    @Override
    public final void onDestroy() {
        // 销毁广告
        AdManagerHolder.manager.destroyExpressAds(binding.adBoxBanner);
        // The banner container is cleared before the base class teardown runs.
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume queues a new SearchRunnable with mode 0 after 300 ms, so coming back to
        // this page repeats it.
        binding.getRoot().postDelayed(new SearchRunnable(this, 0), 300L);
    }
}
