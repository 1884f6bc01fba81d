/*
 * Serves both as a labelled value and as the image picker's compress engine. onStartCompress
 * decodes each picked file and writes a JPEG copy into the label folder. It records the copy's
 * path on the media item and then hands the same list to the picker's callback. kind affects only
 * toString; compression reads label in both cases.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * kind is 1 when a label is given, otherwise 0. As the image picker's compress engine, label is
 * the folder the compressed copies go to.
 */
public final class FolderCompressEngine implements CompressEngine {
    public final int kind;
    public String label;

    public FolderCompressEngine() {
        kind = 0;
    }

    public FolderCompressEngine(String label) {
        kind = 1;
        this.label = label;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                // For example, a label of "x" prints as "<x>". kind 0 falls back to
                // Object.toString.
                return "<" + label + ">";
            default:
                return super.toString();
        }
    }

    /**
     * Each picked image is saved as a JPEG of quality 80 in the label folder; one that can't be
     * read is passed on uncompressed.
     */
    @Override
    public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {
        // mkdirs creates any missing parent folders and leaves an existing folder as it is.
        File folder = new File(label);
        folder.mkdirs();
        for (LocalMedia media : list) {
            // decodeFile returns null for a file it can't decode; that item then keeps whatever
            // compress flags it already had.
            Bitmap bitmap = BitmapFactory.decodeFile(media.getRealPath());
            if (bitmap == null) {
                continue;
            }
            // The name is the current time in milliseconds, an underscore, the source file name
            // and .jpg, so a source a.png becomes <millis>_a.png.jpg.
            File out = new File(folder, System.currentTimeMillis() + "_" + new File(media.getRealPath()).getName() + ".jpg");
            // try-with-resources closes the stream even when writing fails.
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                media.setCompressed(true);
                media.setCompressPath(out.getAbsolutePath());
            } catch (Exception e) {
                media.setCompressed(false);
            }
        }
        // Called once, after the loop, with the same list whose items were updated in place.
        listener.onCall(list);
    }
}
