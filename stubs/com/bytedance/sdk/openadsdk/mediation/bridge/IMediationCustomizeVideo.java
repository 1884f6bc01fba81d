// Stand-in for the Pangle mediation SDK (not served): video reports of a custom adapter's ad.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationCustomizeVideo {
    String getVideoUrl();

    void reportVideoStart();

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoBreak(long position);

    void reportVideoAutoStart();

    void reportVideoStartError(int errorCode, int extra);

    void reportVideoError(long position, int errorCode, int extra);
}
