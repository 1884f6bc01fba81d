// Stand-in for the Kuaishou ad SDK (com.kwad, not served): a loaded native ad and its video reports.
package com.kwad.sdk.api;

public interface KsNativeAd {
    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
