// Stand-in for the GDT ad SDK (com.qq.e, not served): a loaded splash ad.
package com.qq.e.ads.splash;

/**
 * Has no members here; GDT's SplashAD loads and shows the splash ad.
 */
public class SplashAD {
}
