/*
 * Holds one final reference to the GDT error, with no conversion or copy.
 */
package app.adn;

import com.qq.e.comm.util.AdError;

/**
 * A GDT error as it is handed to the mediation SDK.
 */
public final class GdtAdError {
    public final AdError error;

    public GdtAdError(AdError error) {
        this.error = error;
    }
}
