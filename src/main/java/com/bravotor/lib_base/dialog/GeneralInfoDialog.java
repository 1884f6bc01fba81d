/*
 * A two-button information dialog with a title and a content text, sized to a fixed dimension. The
 * caller fills the texts through the setters and attaches per-button actions. Clicks reach
 * onSingleClick, which matches the clicked view by identity and passes the dialog and view to that
 * button's action when one is set.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.databinding.BaseDialogGeneralInfoBinding;

public class GeneralInfoDialog extends BaseDialog<BaseDialogGeneralInfoBinding> {

    /**
     * onSingleClick calls this for btnLeft; when it is null, a left click does nothing here.
     */
    public GeneralInfoClickAction leftListener;

    public GeneralInfoClickAction rightListener;

    @Override
    public final int getWidth() {
        Context context = getContext();
        // getDimension yields pixels as a float; the cast truncates toward zero, so 478.5 becomes
        // 478.
        float w = context.getResources().getDimension(R.dimen.dp_239);
        return (int) w;
    }

    @Override
    public final BaseDialogGeneralInfoBinding createBinding(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.base_dialog_general_info, null, false);
        // Each lookup reassigns id first, so a failure reports the resource name of the first view
        // not found.
        int id = R.id.btnLeft;
        TextView btnLeft = (TextView) ViewBindings.findChildViewById(root, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = (TextView) ViewBindings.findChildViewById(root, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoTitle;
                    TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvInfoTitle != null) {
                        return new BaseDialogGeneralInfoBinding((ConstraintLayout) root, btnLeft, btnRight,
                                tvInfoContent, tvInfoTitle);
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void initView() {

    }

    /**
     * 内容文本
     */
    public final void setContentText(String text) {
        // The setters dereference binding, so they must run only after the binding has been
        // created.
        binding.tvInfoContent.setText(text);
    }

    /**
     * 右边按钮监听器
     */
    public final void setRightListener(GeneralInfoClickAction listener) {
        // The action is stored before the click listener is attached; onSingleClick reads this
        // field at click time, so replacing it later takes effect without rewiring.
        this.rightListener = listener;
        binding.btnRight.setOnClickListener(new GeneralInfoClickListener(this, 1));
    }

    /**
     * 右边按钮文本
     */
    public final void setRightText(String text) {
        binding.btnRight.setText(text);
    }

    public final void setTitleText(String text) {
        binding.tvInfoTitle.setText(text);
    }

    @Override
    public final void onSingleClick(@NonNull View v) {
        // This is a reference comparison, not an id comparison: only these exact bound views
        // match, and any other view is ignored.
        if (v == binding.btnLeft) {
            if (leftListener != null) {
                leftListener.onDialogClick(this, v);
            }
        } else if (v == binding.btnRight) {
            if (rightListener != null) {
                rightListener.onDialogClick(this, v);
            }
        }
    }

    public GeneralInfoDialog(Activity activity) {
        super(activity);
    }
}
