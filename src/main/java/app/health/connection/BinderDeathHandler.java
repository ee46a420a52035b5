/*
 * Relays a binder death to the owning ServiceClient by logging a warning and passing a
 * RemoteException with the message "Binder died" to the client's handleError.
 */
package app.health.connection;

import android.os.IBinder;
import android.os.RemoteException;

import logging.HealthLogger;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final ServiceClient client;

    public BinderDeathHandler(ServiceClient client) {
        this.client = client;
    }

    @Override
    public final void binderDied() {
        client.logWriter.getClass();
        HealthLogger.warning("ServiceConnection", "Binder died for client:HealthData");
        // A new exception is built here because binderDied supplies no cause of its own.
        client.handleError(new RemoteException("Binder died"));
    }
}
