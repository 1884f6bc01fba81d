// Stand-in for the Umeng one-tap sign-in SDK (not served): a custom view handed to the auth page.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    /** Called with the inflated custom view. */
    public abstract void onViewCreated(View view);
}
