/*
 * Declares the connection contract the manager relies on: a service key source, binder delivery,
 * listener attachment and error reporting.
 */
package app.health.connection;

import android.os.IBinder;
import android.os.RemoteException;

public interface HealthServiceConnection {
    FileLogWriter getConnectionInfo();

    void onBinderConnected(IBinder iBinder) throws RemoteException;

    HealthServiceConnection withListeners(ListenerSet listeners);

    void onError(Exception error);
}
