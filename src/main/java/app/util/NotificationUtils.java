/*
 * Static one-line wrappers that pass their arguments straight to Android notification-channel
 * setters, a NIO file move, a content resolver query and a file-exists exception constructor.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class NotificationUtils {

    /**
     * The exception is returned rather than thrown, so the caller decides whether and where to
     * throw it.
     */
    public static FileAlreadyExistsException createFileExistsException (String file) {
        return new FileAlreadyExistsException(file);
    }

    /**
     * Channel settings such as this take effect only if applied before the channel is registered
     * with the notification manager.
     */
    public static void enableBypassDnd (NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static boolean isBypassDnd (NotificationChannel channel) {
        return channel.canBypassDnd();
    }

    public static void makeLockscreenPrivate (NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void setBlueLight (NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    /**
     * Without REPLACE_EXISTING in options, an existing target makes Files.move throw
     * FileAlreadyExistsException.
     */
    public static void moveFile (Path fp_old,  Path fp_new, CopyOption[] options) throws IOException {
        Files.move(fp_old, fp_new, options);
    }

    public static void noop () {

    }

    /**
     * The cancellation signal is passed as null, so the query cannot be cancelled, and
     * ContentResolver.query may return null when the provider cannot serve it.
     */
    public static Cursor queryResolver (ContentResolver cr, Uri queryUri, String[] projection, Bundle queryArgs) {
        return cr.query(queryUri, projection, queryArgs, null);
    }

}
