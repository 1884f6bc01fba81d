/*
 * A confirmation dialog shown when login is attempted before the agreement box is ticked. Its
 * content text carries two tappable, coloured ranges for the user agreement and the privacy
 * policy. The right button flips the owning login dialog's agreed flag, refreshes its checkbox
 * icon and starts its login, reaching that dialog through the callback's dialog field; both
 * buttons close this dialog.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.databinding.BaseDialogLoginAgreeAgteementBinding;
import com.bravotor.lib_base.databinding.BaseDialogPhoneCodeLoginBinding;

public class LoginAgreeAgreementDialog extends BaseDialog<BaseDialogLoginAgreeAgteementBinding> {

    /**
     * Gives access to the login dialog whose state the right button changes; when it is null, the
     * right button only dismisses.
     */
    public final PhoneCodeKeyboardHeightListener callback;

    /**
     * The two spans differ only in the second argument: 0 for the user-agreement range and 1 for
     * the privacy range, matching where initView places them.
     */
    public final LoginAgreementSpan agreementSpan = new LoginAgreementSpan(this, 0);
    public final LoginAgreementSpan privacySpan = new LoginAgreementSpan(this, 1);

    public LoginAgreeAgreementDialog(Activity activity, PhoneCodeKeyboardHeightListener callback) {
        super(activity);
        this.callback = callback;

    }

    @Override
    public final int getWidth() {
        Context context = getContext();
        float v = context.getResources().getDimension(R.dimen.dp_286);
        return (int) v;
    }

    @Override
    public final BaseDialogLoginAgreeAgteementBinding createBinding(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base_dialog_login_agree_agteement, null, false);
        int id = R.id.btnLeft;
        TextView btnLeft = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = (TextView) ViewBindings.findChildViewById(root, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvInfoContent != null) {
                    // tvInfoTitle must be present for the binding to be built, though it is not
                    // passed to the binding.
                    id = R.id.tvInfoTitle;
                    TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvInfoTitle != null) {
                        return new BaseDialogLoginAgreeAgteementBinding((ConstraintLayout) root, btnLeft, btnRight,
                                tvInfoContent);
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void initView() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();//内容
        spannable.append("我已阅读并同意《用户协议》和《隐私协议》\r\n确认登录");

        // Offsets are char indices into the text above: 《 sits at index 7 and 》 at 12, so 7 to 13
        // (end exclusive) covers 《用户协议》; editing the text means recomputing them.
        spannable.setSpan(agreementSpan, 7, 7 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置用户协议链接

        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FC7E97)), 7, 7 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

        // Likewise, 《 at 14 through 》 at 19 gives 14 to 20 for 《隐私协议》.
        spannable.setSpan(privacySpan, 14, 14 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置隐私协议链接
        spannable.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FC7E97)), 14, 14 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体颜色

        //用户点击事件的生效条件，１.textview必须设置可点击．２．必须给部分文字添加点击事件．３.设置textview的movementmethod属性
        binding.tvInfoContent.setMovementMethod(LinkMovementMethod.getInstance());//不设置没效果  ． 会获取点击事件

        //去除点击后产生的背景
        binding.tvInfoContent.setHighlightColor(Color.TRANSPARENT);
        binding.tvInfoContent.setText(spannable);

        setClickViews(binding.btnLeft, binding.btnRight);

    }

    @Override
    public final void onSingleClick(@NonNull View v) {
        if (binding.btnRight == v) {
            // 同意协议：勾选登录弹窗的复选框并登录
            if (callback != null) {
                // This toggles rather than sets the flag; the login dialog opens this dialog only
                // while agreed is false, so on that path it becomes true before login runs.
                callback.dialog.agreed = !callback.dialog.agreed;
                BaseDialogPhoneCodeLoginBinding binding = callback.dialog.binding;
                binding.ivCheckBox.setImageResource(callback.dialog.agreed ? R.drawable.icon_radio_selelct : R.drawable.icon_radio_unselelct);
                callback.dialog.login();
            }
            // The dialog dismisses even when callback is null, or when login returns early on an
            // empty field.
            dismiss();
        } else if (binding.btnLeft == v) {
            dismiss();
        }
    }
}
