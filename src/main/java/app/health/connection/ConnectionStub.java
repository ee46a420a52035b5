/*
 * Provides a HealthServiceConnection whose callbacks do nothing and which only carries its
 * FileLogWriter, so the manager can key and bind it; subclasses can override the callbacks.
 */
package app.health.connection;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.Objects;

public class ConnectionStub implements HealthServiceConnection {

    public final FileLogWriter connectionInfo;

    public ConnectionStub(FileLogWriter connectionInfo) {
        // A null info fails here with NullPointerException rather than later, when the manager
        // computes the service key.
        this.connectionInfo = Objects.requireNonNull(connectionInfo);
    }

    @Override
    public void onBinderConnected(IBinder binder) throws RemoteException {}

    @Override
    public void onError(Exception exception) {}

    @Override
    public HealthServiceConnection withListeners(ListenerSet listeners) {
        return this;
    }

    @Override
    public final FileLogWriter getConnectionInfo() {
        return connectionInfo;
    }
}
