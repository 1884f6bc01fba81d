/*
 * Provides a generic fragment base whose view is the root of a binding created in onCreateView.
 * initView is called once the view exists and initData on every resume. The hosting activity is
 * cast to the type parameter on attach and cleared on detach, and permission results pass through
 * EasyPermissions to the empty grant and deny hooks.
 */
package com.bravotor.lib_base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.config.PermissionCode;

import java.util.List;

import listener.ClickListener;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;
import util.RefreshManager;

public abstract class BaseFragment<VB extends ViewBinding, A extends BaseActivity<? extends ViewBinding>>
        extends Fragment
        implements PermissionCallbacks, ClickListener {

    public VB binding;

    public A activity;

    /**
     * False until the first onResume after creation and reset in onDestroy, so it tells a first
     * resume from a later one.
     */
    public boolean hasResumed;

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    public final boolean hasPermission(PermissionCode permissionCode) {
        // A detached fragment has no context and is treated as lacking the permission.
        if (getContext() == null) {
            return false;
        }
        return EasyPermissions.hasPermissions(getContext(), permissionCode.getPerms());
    }

    public void initData() {

    }

    @Nullable
    @Override
    public final View getView() {
        // Reads the root from the binding rather than a stored view, returning null until
        // onCreateView has assigned it.
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is unchecked against the generic type; after erasure it checks only that the
        // host is a BaseActivity and throws ClassCastException otherwise.
        activity = (A) context;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public abstract VB createBinding(@NonNull LayoutInflater inflater);

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after the view exists, so binding fields are ready; savedInstanceState is
        // null on a first creation.
        initView(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike BaseActivity, which calls initData once in onCreate, this runs on every resume,
        // so implementations must cope with repeated calls.
        initData();

        RefreshManager.INSTANCE.refresh();

        if (!hasResumed) {
            hasResumed = true;
        } else {
            if (activity != null && activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            }
        }
    }

    @Override
    public void onDestroy() {
        hasResumed = false;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
    }
}
