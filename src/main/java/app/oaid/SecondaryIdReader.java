/*
 * Same shape as PrimaryIdReader, kept as a separate type for the other vendor.
 */
package app.oaid;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Reads the identifier from a second vendor's bound identifier service.
 */
public interface SecondaryIdReader {
    String readId(IBinder binder) throws RemoteException;
}
