/*
 * Clickable text span on the VIP pay screen that opens an agreement page in WebActivity. Type 0
 * opens the member service agreement (query type=2), and any other type opens the service and
 * renewal agreement (query type=3). Both kinds keep the default link styling except the underline.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class AgreementSpan extends ClickableSpan {
    public final BaseVipPayActivity activity;

    /**
     * i selects the agreement the span opens; only 0 is told apart, and every other value takes
     * the default branch.
     */
    public AgreementSpan(BaseVipPayActivity baseVipPayActivity, int i) {
        this.type = i;
        this.activity = baseVipPayActivity;
    }

    public final int type;

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intent intent = new Intent(this.activity, WebActivity.class);
                intent.putExtra("title", "会员服务协议");
                // The URL joins the base protection URL with vestId and api host query parameters.
                // All of these are read at click time, so they reflect the config as it is then.
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=2&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                this.activity.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent(this.activity, WebActivity.class);
                intent2.putExtra("title", "会员服务及续费协议");
                intent2.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "?type=3&vestId=" + MyBaseConfig.getVestId() + "&api=" + MyBaseConfig.getBaseApiHost());
                this.activity.startActivity(intent2);
                return;
        }
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                // The super call first applies the default link color and underline, which is then
                // switched off.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
