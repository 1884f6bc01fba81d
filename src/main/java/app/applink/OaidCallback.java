package app.applink;

import com.bytedance.applog.alink.IALinkListener;

/**
 * The deep-link attribution listener AdManager gives AppLog (kind 1).
 */
public final class OaidCallback implements IALinkListener {
    public final int kind;

    public OaidCallback(int kind) {
        this.kind = kind;
    }
}
