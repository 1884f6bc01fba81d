// Stand-in for the GDT ad SDK (com.qq.e, not served): one loaded native ad.
package com.qq.e.ads.nativ;

/**
 * Empty here; GDT's interface exposes the ad's content and binds it to views.
 */
public interface NativeUnifiedADData {
}
