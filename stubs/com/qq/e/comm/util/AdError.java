// Stand-in for the GDT ad SDK (com.qq.e, not served): why an ad failed.
package com.qq.e.comm.util;

/**
 * Carries no code or message here; GDT's AdError has getErrorCode and getErrorMsg.
 */
public class AdError {
}
