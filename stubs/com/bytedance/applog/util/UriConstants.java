// Stand-in for the AppLog analytics SDK (com.bytedance.applog, not served): which report servers to use.
package com.bytedance.applog.util;

public final class UriConstants {
    public static final int DEFAULT = 0;

    private UriConstants() {
    }
}
