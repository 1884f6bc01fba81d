/*
 * An IOException whose optional message goes straight to the superclass.
 */
package app.error;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException(@Nullable String msg) {
        super(msg);
    }
}
