/*
 * Provides a feedback screen. It binds a fixed layout, titles the navigation bar, and on submit
 * checks the feedback text and phone number before posting them to the feedback API, with
 * FeedbackSubmitListener handling the reply. The back button finishes the screen. Binding, status
 * bar and data setup are final, so subclasses can only change click handling.
 */
package com.bravotor.lib_base.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSubmitFeedbackApi;
import com.bravotor.lib_base.databinding.BaseActivityFeedbackBinding;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;
import com.gyf.immersionbar.ImmersionBar;

import app.ads.ToastHelper;

public abstract class BaseFeedbackActivity extends BaseActivity<BaseActivityFeedbackBinding> {

    @NonNull
    @Override
    public final BaseActivityFeedbackBinding createBinding(@NonNull LayoutInflater inflater) {
        // The binding is built by hand: each required child is looked up in turn and id holds the
        // ID of the latest lookup, so if etInputPhone is absent the thrown message names
        // etInputPhone rather than a later view.
        View view = inflater.inflate(R.layout.base_activity_feedback, null, false);
        int id = R.id.adBoxSplash;
        if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(view, id);
            if (btnSubmit != null) {
                id = R.id.etInputFeedInfo;
                EditText etInputFeedInfo = ViewBindings.findChildViewById(view, id);
                if (etInputFeedInfo != null) {
                    id = R.id.etInputPhone;
                    EditText etInputPhone = ViewBindings.findChildViewById(view, id);
                    if (etInputPhone != null) {
                        id = R.id.navTitle;
                        View navTitle = ViewBindings.findChildViewById(view, id);
                        if (navTitle != null) {
                            // navTitle is an included layout, so it is bound through its own
                            // binding class.
                            BaseIncludeNavigationBinding navigationBinding = BaseIncludeNavigationBinding.bind(navTitle);
                            return new BaseActivityFeedbackBinding((FrameLayout) view, btnSubmit, etInputFeedInfo, etInputPhone, navigationBinding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        // Views are matched by identity against the binding fields, so only these two views react
        // here.
        if (binding.navTitle.navLeftButton == v) {
            finish();
        } else if (binding.btnSubmit == v) {
            String content = binding.etInputFeedInfo.getText().toString().trim();
            String phoneNumber = binding.etInputPhone.getText().toString().trim();

            // Content is checked before the phone number, so with both empty only the content
            // toast appears; trim makes whitespace-only input count as empty.
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showToast("反馈内容不得为空");
            } else if (TextUtils.isEmpty(phoneNumber)) {
                ToastHelper.showToast("手机号不得为空");
            } else {
                // The request is bound to the application lifecycle instead of this activity's,
                // and the listener holds the activity so it can finish it on success.
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(new PostSubmitFeedbackApi(0, content, "", MyBaseConfig.getVersionName(), phoneNumber))
                        .request(new FeedbackSubmitListener(this));
            }
        }
    }

    @Override
    public final void initStatusBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        // titleBar pads the navigation container below the transparent status bar so the title
        // does not sit underneath it.
        bar.titleBar(binding.navTitle.navContainer);
        bar.init();
    }

    @Override
    public final void initData() {
        // Called from BaseActivity.onCreate after the binding exists, so the title and click
        // targets are set once per creation.
        binding.navTitle.navTitle.setText("意见反馈");
        setClickViews(binding.navTitle.navLeftButton, binding.btnSubmit);
    }
}
