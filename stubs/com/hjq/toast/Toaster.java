// Stand-in for Toaster (com.hjq.toast, not served): the app only hands it the Application at start.
package com.hjq.toast;

import android.app.Application;

public final class Toaster {
    private Toaster() {
    }

    /**
     * Does nothing in this stub, whereas Toaster's init readies its toasts.
     */
    public static void init(Application application) {
    }
}
