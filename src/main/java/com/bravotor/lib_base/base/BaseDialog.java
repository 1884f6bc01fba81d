/*
 * Supplies a generic dialog base that inflates its view binding at construction, then shows the
 * binding root in onCreate followed by initView. On each show it applies the width, height and
 * gravity from overridable getters, which default to wrap-content size centered on screen, and
 * dims the content behind.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;

import listener.ClickListener;

public abstract class BaseDialog<VB extends ViewBinding> extends AppCompatDialog implements ClickListener {

    public final Activity activity;
    public final VB binding;

    public BaseDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        this.activity = activity;
        // This runs before the subclass constructor body and its field initializers, so
        // createBinding must rely only on the inflater it is given.
        this.binding = createBinding(getLayoutInflater());
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater);

    public abstract void initView();

    @Override
    public void onClick(View v) {
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setOnDismissListener(new DialogDismissListener(this));
        // initView runs after setContentView, so the binding's views are already attached to the
        // dialog window when it is called.
        initView();
    }

    @Override
    public void show() {
        // Attributes are set after super.show(), which is where onCreate first runs, so they
        // override the window's values from creation.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getWidth();
            params.height = getHeight();
            params.gravity = getGravity();
            window.setAttributes(params);
        }

        // Every dialog except a PrivacyProtectionDialog closes on a touch outside it.
        setCanceledOnTouchOutside(!(this instanceof PrivacyProtectionDialog));
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
