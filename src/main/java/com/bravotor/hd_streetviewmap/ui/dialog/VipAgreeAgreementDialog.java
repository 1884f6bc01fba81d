/*
 * Shows a small centred dialog asking the user to read and accept a membership agreement, using a
 * short or a longer wording chosen at construction. The bracketed title inside the text is tinted
 * and made tappable through one of two prebuilt agreement spans. When a callback is given, the
 * confirm button ticks the callback's item in its VipPayActivity and reports acceptance before
 * closing.
 */
package com.bravotor.hd_streetviewmap.ui.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravotor.hd_streetviewmap.R;
import com.bravotor.hd_streetviewmap.databinding.DialogVipAgreeAgteementBinding;
import com.bravotor.hd_streetviewmap.ui.activity.VipPayActivity;
import com.bravotor.lib_base.base.AgreementSpan;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;

public class VipAgreeAgreementDialog extends BaseDialog<DialogVipAgreeAgteementBinding> {

    /**
     * Field initializers run after the super constructor returns, so they read the inherited
     * activity as that constructor left it. The second argument is the only difference between the
     * two spans.
     */
    public final AgreementSpan plainAgreementSpan = new AgreementSpan((VipPayActivity) activity, 0);
    public final AgreementSpan fullAgreementSpan = new AgreementSpan((VipPayActivity) activity, 1);

    public final VipAgreeTarget callback;
    public final boolean fullAgreement;

    /**
     * fullAgreement selects the longer agreement text. callback may be null, in which case the
     * confirm button only dismisses.
     */
    public VipAgreeAgreementDialog(VipPayActivity context, boolean fullAgreement, VipAgreeTarget callback) {
        super(context);
        this.fullAgreement = fullAgreement;
        this.callback = callback;
    }

    @Override
    public final DialogVipAgreeAgteementBinding createBinding(LayoutInflater inflater) {
        // The binding is built by hand. Each required view is looked up in turn, and id keeps the
        // one last sought, so a missing view is named in the exception.
        View root = inflater.inflate(R.layout.dialog_vip_agree_agteement, null, false);
        int id = R.id.btnRight;
        TextView btnRight = ViewBindings.findChildViewById(root, id);
        if (btnRight != null) {
            id = R.id.tvInfoContent;
            TextView tvInfoContent = ViewBindings.findChildViewById(root, id);
            if (tvInfoContent != null) {
                return new DialogVipAgreeAgteementBinding((ConstraintLayout) root, btnRight, tvInfoContent);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        setCancelable(true);
        String tvAgreementTitle;
        SpannableStringBuilder agrPartInfo = new SpannableStringBuilder();
        if (fullAgreement) {
            tvAgreementTitle = "阅读并同意《会员服务及续费协议》";
            agrPartInfo.append(tvAgreementTitle);
            // Offsets 5 to 16 cover the bracketed title: index 5 is the opening bracket and 16 is
            // the text length, so the closing bracket is included. Editing the text means
            // recomputing both offsets, or setSpan throws once they exceed the length.
            agrPartInfo.setSpan(fullAgreementSpan, 5, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agrPartInfo.setSpan(new ForegroundColorSpan(getContext().getColor(com.bravotor.lib_base.R.color.color_0285FF)),
                    5,
                    16,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps on the text to the span. The transparent
            // highlight hides the pressed-state background.
            binding.tvInfoContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvInfoContent.setHighlightColor(Color.TRANSPARENT);
        } else {
            tvAgreementTitle = "阅读并同意《会员服务协议》";
            agrPartInfo.append(tvAgreementTitle);
            // The same rule holds for the shorter text: 13 is its length, so the span again runs
            // from the opening bracket to the closing one.
            agrPartInfo.setSpan(plainAgreementSpan, 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agrPartInfo.setSpan(new ForegroundColorSpan(getContext().getColor(com.bravotor.lib_base.R.color.color_0285FF)),
                    5,
                    13,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvInfoContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvInfoContent.setHighlightColor(Color.TRANSPARENT);
        }
        binding.tvInfoContent.setText(agrPartInfo);

        // Only this button is registered, and onSingleClick acts on it alone.
        setClickViews(binding.btnRight);
    }

    @Override
    public final void onSingleClick(View view) {
        // The item's agreement is ticked before acceptance is reported, and the dialog closes
        // whether or not a callback exists.
        if (binding.btnRight == view) {
            if (callback != null) {
                GetVipItemsV2Api.GetVipItemsBean.DataDTO item = callback.item;
                VipPayActivity activity = callback.activity;
                activity.toggleAgreement(item);
                activity.onAgreementAccepted();
            }
            dismiss();
        }
    }

    @Override
    public final int getHeight() {
        // The size is fixed by dimension resources and truncated to whole pixels.
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_99);
    }

    @Override
    public final int getWidth() {
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.dp_256);
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }
}
