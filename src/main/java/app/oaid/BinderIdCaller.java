/*
 * Implementations call through the bound IBinder, and a failed remote call surfaces as
 * RemoteException.
 */
package app.oaid;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Asks a vendor's identifier service, once bound, for the device identifier.
 */
public interface BinderIdCaller {
    String getIdFromBinder(IBinder binder) throws RemoteException;
}
