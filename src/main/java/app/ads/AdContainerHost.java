/*
 * Supplies an ad flow with the view group to fill and the activity that owns it.
 */
package app.ads;

import android.view.ViewGroup;

import com.bravotor.lib_base.base.BaseActivity;

public interface AdContainerHost {
    ViewGroup getContainer();

    BaseActivity getActivity();
}
