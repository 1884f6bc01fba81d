/*
 * One method; a failed binder call reaches the caller as RemoteException.
 */
package app.oaid;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Reads the identifier from a vendor's bound identifier service.
 */
public interface PrimaryIdReader {
    String readId(IBinder binder) throws RemoteException;
}
