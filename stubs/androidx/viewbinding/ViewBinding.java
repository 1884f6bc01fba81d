// Stand-in for androidx.viewbinding (not served): the binding contract of generated view bindings.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
