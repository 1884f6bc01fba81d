// Stand-in for the Umeng one-tap sign-in SDK (not served): clicks on the auth page's own controls.
package com.umeng.umverify.listener;

/** No auth page is shown here, so nothing is ever clicked; the callers only clear it (null). */
public interface UMAuthUIControlClickListener {
}
