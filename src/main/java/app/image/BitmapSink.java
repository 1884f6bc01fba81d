/*
 * A single-method interface, so a lambda can serve as the sink.
 */
package app.image;

import android.graphics.Bitmap;

/**
 * Takes a loaded bitmap; null when the load was cleared.
 */
public interface BitmapSink {
    void onBitmap(Bitmap bitmap);
}
