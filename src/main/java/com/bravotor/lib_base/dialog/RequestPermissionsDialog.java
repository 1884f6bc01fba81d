/*
 * Permission-request dialog. It shows a fixed title plus a message and permission names that the
 * caller sets. message, permissions and callback are public fields read in initView, so values
 * assigned after that are not shown. The left button only dismisses. The right button asks the
 * listener's activity for the necessary-permissions rationale and then dismisses.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.SettingsNavigationListener;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseDialogRequestPermissionsBinding;

public class RequestPermissionsDialog extends BaseDialog<BaseDialogRequestPermissionsBinding> {
    /**
     * Body text; null leaves the content view empty.
     */
    public String message;
    public String[] permissions;
    /**
     * When null, the right button does nothing at all, not even dismiss.
     */
    public SettingsNavigationListener callback;

    public RequestPermissionsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getWidth() {
        // Width in pixels from the dp_239 resource, with the fraction cut off by the cast.
        return (int) (getContext().getResources().getDimension(R.dimen.dp_239));
    }

    @Override
    public final BaseDialogRequestPermissionsBinding createBinding(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.base_dialog_request_permissions, null, false);
        // Look up each required child; on failure the id of the missing view is reported
        int id = R.id.btnLeft;
        TextView btnLeft = ViewBindings.findChildViewById(view, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(view, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = ViewBindings.findChildViewById(view, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoHint;
                    TextView tvInfoHint = ViewBindings.findChildViewById(view, id);
                    if (tvInfoHint != null) {
                        id = R.id.tvInfoTitle;
                        TextView tvInfoTitle = ViewBindings.findChildViewById(view, id);
                        if (tvInfoTitle != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one.
                            return new BaseDialogRequestPermissionsBinding((ConstraintLayout) view, btnLeft, btnRight,
                                    tvInfoContent, tvInfoHint, tvInfoTitle);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The title is fixed; only the content and the hint change.
        binding.tvInfoTitle.setText("权限申请");
        binding.tvInfoContent.setText(message);
        // A null or empty array hides the hint. Otherwise {"A","B"} becomes "A\nB\n", trailing
        // newline included.
        if (permissions == null || permissions.length == 0) {
            binding.tvInfoHint.setVisibility(View.GONE);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String permission : permissions) {
                sb.append(permission);
                sb.append("\n");
            }
            binding.tvInfoHint.setVisibility(View.VISIBLE);
            binding.tvInfoHint.setText(sb);
        }
        setClickViews(binding.btnLeft, binding.btnRight);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnLeft == view) {
            dismiss();
        } else if (binding.btnRight == view) {
            if (callback != null) {
                BaseActivity activity = callback.activity;
                // The rationale text and request code are fixed here and do not depend on the
                // permissions listed in the hint.
                activity.showPermissionRationale("程序启动,需要开启电话权限", PermissionCode.INIT_NECESSARY_CODE);
                dismiss();
            }
        }
    }
}
