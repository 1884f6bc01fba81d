/*
 * Supplies a generic activity base. onCreate builds the subclass's view binding, shows its root,
 * then calls initData, and registers the activity as a weak foreground listener that onDestroy
 * removes again. Each resume reapplies the status bar style and triggers the shared refresh
 * manager. Permission results are forwarded to EasyPermissions, which calls the empty
 * onPermissionsGranted and onPermissionsDenied hooks that subclasses override.
 * showPermissionRationale starts such a request with a rationale dialog.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.config.PermissionCode;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.gyf.immersionbar.ImmersionBar;

import listener.ClickListener;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks;
import pub.devrel.easypermissions.PermissionRequest;
import app.ads.ActivityLifecycleTracker;
import app.ads.ForegroundListener;
import util.RefreshManager;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements PermissionCallbacks, ClickListener, ForegroundListener {
    /**
     * Assigned in onCreate from createBinding, so it is null before that point and subclasses must
     * not read it earlier.
     */
    public VB binding;

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onForeground(Activity activity) {
        Log.i("BaseActivity", "\u751f\u547d\u5468\u671f\uff1a" + "onApplicationForeground");
    }

    public final boolean hasPermission(PermissionCode permissionCode) {
        return EasyPermissions.hasPermissions(this, permissionCode.getPerms());
    }

    public void initStatusBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.navigationBarDarkIcon(true);
        bar.transparentStatusBar();
        bar.init();
    }

    public void initData() {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what routes results to this activity's PermissionCallbacks methods;
        // the method is final so subclasses cannot bypass it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 创建View Binding的抽象方法
     */
    public abstract VB createBinding(@NonNull LayoutInflater inflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setContentView, and before initData, which subclasses use
        // to read views from it.
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        ArrayList listeners = ActivityLifecycleTracker.foregroundListeners;
        // The shared list is guarded by locking on the list itself, the same lock onDestroy takes.
        // A weak reference keeps the list from holding the activity alive.
        synchronized (listeners) {
            listeners.add(new WeakReference(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so an overriding initStatusBar has its style
        // reapplied each time the activity comes back to the front.
        initStatusBar();
        RefreshManager.INSTANCE.refresh();
    }

    @Override
    public void onDestroy() {
        ArrayList listeners = ActivityLifecycleTracker.foregroundListeners;
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            // Only entries whose referent equals this activity are removed; null entries and
            // entries whose referent is already cleared are skipped and stay in the list.
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference == null) {
                    continue;
                }
                ForegroundListener listener = (ForegroundListener) reference.get();
                if (listener == null || !equals(listener)) {
                    continue;
                }
                iterator.remove();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
    }

    public final void showPermissionRationale(String content, PermissionCode permission) {
        // Each PermissionCode gets its own request code from its ordinal plus a fixed base, so
        // ordinal 0 gives 15830 and ordinal 2 gives 15832.
        int requestCode = permission.ordinal() + 15830;
        String[] perms = permission.getPerms();
        // A destroyed activity cannot host the rationale dialog, so the request is dropped with
        // only a log entry.
        if (isDestroyed()) {
            Log.e("BaseActivity", "Activity is Destroyed !");
            return;
        }

        String positiveText = getString(android.R.string.ok);
        String negativeText = getString(android.R.string.cancel);
        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, requestCode, perms).setRationale(content)
                .setPositiveButtonText(positiveText).setNegativeButtonText(negativeText).build());
    }
}
