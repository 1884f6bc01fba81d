// Stand-in for the AppLog analytics SDK (com.bytedance.applog, not served): hears deep-link attribution.
package com.bytedance.applog.alink;

public interface IALinkListener {
}
