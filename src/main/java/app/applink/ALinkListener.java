/*
 * One final int, fixed at construction, tells instances apart.
 */
package app.applink;

import com.bytedance.applog.alink.IALinkListener;

/**
 * The deep-link attribution listener AdManager gives AppLog (kind 1).
 */
public final class ALinkListener implements IALinkListener {
    public final int kind;

    public ALinkListener(int kind) {
        this.kind = kind;
    }
}
