/*
 * Makes a stretch of PrivacyProtectionDialog text clickable. The link is drawn without an
 * underline. A click opens WebActivity with a title and a protection-page URL built from
 * MyBaseConfig. Kind 0 opens the user agreement and any other value opens the privacy policy.
 */
package com.bravotor.lib_base.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class PrivacyAgreementSpan extends ClickableSpan {

    public final int kind;
    public final PrivacyProtectionDialog dialog;

    /**
     * kind:
     * 0. 用户协议
     * 1. 隐私协议
     */
    public PrivacyAgreementSpan(PrivacyProtectionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (kind) {
            case 0:
                // super gives the link colour and an underline; the underline is then cleared, so
                // the link keeps only its colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
        }
    }

    @Override
    public final void onClick(View widget) {
        // The kind does not equal the query type: kind 0 sends type=1 and any other kind sends
        // type=0.
        switch (kind) {
            case 0:
                Intent intent = new Intent(dialog.getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                // The values are joined onto the base URL with no encoding, so kind 0 gives
                // "...?type=1&vestId=<vest id>&api=<api host>".
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=1&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                // The WebActivity is launched from the dialog's context.
                dialog.getContext().startActivity(intent);
                break;
            default:
                Intent intent1 = new Intent(dialog.getContext(), WebActivity.class);
                intent1.putExtra("title", "隐私协议");
                intent1.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=0&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                dialog.getContext().startActivity(intent1);
                break;
        }
    }

}
