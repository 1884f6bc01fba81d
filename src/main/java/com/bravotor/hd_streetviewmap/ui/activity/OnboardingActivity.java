/*
 * Shows a two-page swipeable guide. initData builds three parallel lists of images, titles and
 * descriptions and hands them to OnboardingAdapter for the ViewPager2. It then attaches a
 * page-change callback and a start-button listener. createBinding looks up the required views by
 * hand.
 */
package com.bravotor.hd_streetviewmap.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.ActivityOnboardingBinding;
import com.bravotor.hd_streetviewmap.uitls.OnboardingAdapter;
import com.bravotor.lib_base.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 引导页界面组件
 */
public class OnboardingActivity extends BaseActivity<ActivityOnboardingBinding> {

    @Override
    public final ActivityOnboardingBinding createBinding(@NonNull LayoutInflater inflater) {
        // This follows the same manual binding pattern: id tracks the last view looked up, so if
        // viewIndicator2 is missing the exception names R.id.viewIndicator2. The root must be a
        // RelativeLayout for the cast to succeed.
        View view = inflater.inflate(R.layout.activity_onboarding, null, false);
        int id = R.id.btnStart;
        Button btnStart = ViewBindings.findChildViewById(view, id);
        if (btnStart != null) {
            id = R.id.viewIndicator1;
            View viewIndicator1 = ViewBindings.findChildViewById(view, id);
            if (viewIndicator1 != null) {
                id = R.id.viewIndicator2;
                View viewIndicator2 = ViewBindings.findChildViewById(view, id);
                if (viewIndicator2 != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        return new ActivityOnboardingBinding((RelativeLayout) view, btnStart, viewIndicator1,
                                viewIndicator2, viewPager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The image, title and description lists are built in parallel with two entries each. Index i
     * of each list supplies page i's picture, heading and text, so a new page needs an entry in
     * all three.
     */
    @Override
    public final void initData() {

        // 图片资源列表
        List<Integer> mPics = Arrays.asList(R.drawable.ic_onboarding_1, R.drawable.ic_onboarding_2);
        // 标题列表
        List<String> mTitles = Arrays.asList(
                "高清街景地图",
                "精准卫星地图"
        );
        // 描述文字列表
        List<String> mDescs = Arrays.asList(
                "直观看到道路实际情况、提供沉浸式的虚拟游览体验",
                "卫星地图准确呈现每块地貌、街道楼房,直观导航"
        );

        // 创建适配器
        OnboardingAdapter adapter = new OnboardingAdapter(mPics, mTitles, mDescs);
        // The adapter is set before the page callback and the start-button listener are attached.
        // The start listener also receives this activity, mPics and the argument 1.
        binding.viewPager.setAdapter(adapter);

        // 设置页面变化监听
        binding.viewPager.registerOnPageChangeCallback(new OnboardingPageCallback(this));

        // 设置开始按钮点击事件
        binding.btnStart.setOnClickListener(new OnboardingStartClickListener(this, mPics, 1));

    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onClick(View v) {

    }
}
