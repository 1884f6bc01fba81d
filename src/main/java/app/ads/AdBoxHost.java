/*
 * Both values are fixed at construction and the two getters return them as given, so one instance
 * serves one page and one box for its whole life.
 */
package app.ads;

import android.view.ViewGroup;

import com.bravotor.lib_base.base.BaseActivity;

/**
 * A page's ad box as the AdContainerHost of one show request.
 */
public final class AdBoxHost implements AdContainerHost {
    public final BaseActivity activity;
    public final ViewGroup adBox;

    public AdBoxHost(BaseActivity activity, ViewGroup adBox) {
        this.activity = activity;
        this.adBox = adBox;
    }

    @Override
    public ViewGroup getContainer() {
        return adBox;
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }
}
