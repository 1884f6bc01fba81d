/*
 * Adapts a Glide bitmap load to a BitmapSink: a finished load passes the bitmap on, and a cleared
 * load passes null.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.image.BitmapSink;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    public final BitmapSink callback;

    public BitmapTarget(BitmapSink callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.onBitmap(resource);
    }

    /**
     * Null tells the sink to drop any bitmap it holds, since Glide no longer vouches for the
     * previous resource once the load is cleared.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        callback.onBitmap(null);
    }
}
