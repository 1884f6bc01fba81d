/*
 * Extends the activity base for a main screen. On creation, unless the user is flagged as a
 * promotion user, it requests user info with PromotionInfoListener, which stores the result and
 * may call fetchUserInfo again with a higher retry count.
 */
package com.bravotor.lib_base.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;

public abstract class BaseMainActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    @Override
    public void initData() {
        if (!MyBaseConfig.isPromotionUser()) {
            // The first request counts as retry 1; PromotionInfoListener derives later counts and
            // delays from this number.
            fetchUserInfo(1);
        }
    }

    public final void fetchUserInfo(int retryNum) {
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetUserInfoApi())
                .request(new PromotionInfoListener(this, retryNum));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting on the root view delays the task by one second on every resume, not only the
        // first.
        binding.getRoot().postDelayed(new StartupTask(0), 1000);
    }

    @Override
    public void onSingleClick(View v) {
    }
}
