// Stand-in for the Umeng one-tap sign-in SDK (not served): a click on a custom view of the auth pages.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
