/*
 * Passes the four splash request strings straight to the mediation SDK's request info type.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

public final class SplashRequestInfo extends MediationSplashRequestInfo {
    public SplashRequestInfo(String s1, String s2, String s3, String s4) {
        super(s1, s2, s3, s4);
    }
}
