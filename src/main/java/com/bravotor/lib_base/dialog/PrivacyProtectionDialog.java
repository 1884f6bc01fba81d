/*
 * Consent dialog shown on the splash activity, with agreement text containing two tappable links
 * and Agree/Refuse buttons. createBinding builds the view binding by hand. initView fills in the
 * text and registers both buttons with BaseDialog's click handling, which leads to onSingleClick.
 * Agreeing stores a consent flag in LocalStorage and asks the listener's activity to show the
 * permission rationale. Refusing ends the process.
 */
package com.bravotor.lib_base.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.BaseSplashActivity;
import com.bravotor.lib_base.base.SettingsNavigationListener;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseDialogPrivacyProtectionBinding;

import storage.LocalStorage;

public class PrivacyProtectionDialog extends BaseDialog<BaseDialogPrivacyProtectionBinding> {

    /**
     * May be null; in that case Agree only dismisses the dialog, with no flag stored and no
     * permission request.
     */
    public final SettingsNavigationListener callback;

    /**
     * One span per link, tied to this dialog so a click can start WebActivity from its context;
     * kind 0 is the user agreement and kind 1 the privacy policy.
     */
    public final PrivacyAgreementSpan userAgreementSpan = new PrivacyAgreementSpan(this, 0);
    public final PrivacyAgreementSpan privacyPolicySpan = new PrivacyAgreementSpan(this, 1);

    public PrivacyProtectionDialog(BaseSplashActivity activity, SettingsNavigationListener listener) {
        super(activity);
        callback = listener;
    }

    @Override
    public final int getWidth() {
        // Width in pixels from the dp_276 resource; the cast drops the fraction from the float.
        return (int) (getContext().getResources().getDimension(R.dimen.dp_276));
    }

    @Override
    public final BaseDialogPrivacyProtectionBinding createBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_dialog_privacy_protection, null, false);
        // Look up each required child; on failure the id of the missing view is reported
        int id = R.id.btnAgree;
        TextView btnAgree = ViewBindings.findChildViewById(view, id);
        if (btnAgree != null) {
            id = R.id.btnRefuse;
            TextView btnRefuse = ViewBindings.findChildViewById(view, id);
            if (btnRefuse != null) {
                id = R.id.tvPrivacyProtectionContent;
                TextView tvPrivacyProtectionContent = ViewBindings.findChildViewById(view, id);
                if (tvPrivacyProtectionContent != null) {
                    return new BaseDialogPrivacyProtectionBinding((LinearLayout) view, btnAgree, btnRefuse,
                            tvPrivacyProtectionContent);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Cancelling is turned off, so the dialog closes only through the button handling below.
        setCancelable(false);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append("如果您同意《用户协议》和《隐私政策》,请点击“同意”开始使用我们的产品");
        // Offsets are char indices into the text above, with the end index exclusive: 5..11 covers
        // 《用户协议》 and 12..18 covers 《隐私政策》, brackets included. If the text changes, these offsets
        // must change with it.
        spannable.setSpan(userAgreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_0285FF)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacyPolicySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_0285FF)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the pressed-link background.
        binding.tvPrivacyProtectionContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyProtectionContent.setHighlightColor(Color.TRANSPARENT);
        binding.tvPrivacyProtectionContent.setText(spannable);
        setClickViews(binding.btnAgree, binding.btnRefuse);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnAgree == view) {
            if (callback != null) {
                // The consent flag is written before the rationale is requested, and only when a
                // listener exists.
                LocalStorage.store.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
                BaseActivity activity = callback.activity;
                activity.showPermissionRationale("请授权程序启动所需的必要权限", PermissionCode.INIT_NECESSARY_CODE);
            }
            dismiss();
        } else if (binding.btnRefuse == view) {
            // Refusing ends the whole process with status 0 instead of only dismissing the dialog.
            System.exit(0);
        }
    }
}
