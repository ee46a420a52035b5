/*
 * Runs a registry of per-service clients on one Handler looper and dispatches each message by its
 * what code. Message 3 looks up or creates a ServiceClient by service key, then either binds the
 * connection at once or queues it and connects. Message 1 re-binds registered listeners and drains
 * the pending queue. Message 2 reconnects only while listeners remain registered, and message 6
 * disposes clients that have nothing left to serve. Messages 3 and 1 restart the client's
 * 15-second expiry timer, and message 6 either disposes the client or restarts that timer.
 */
package app.health.connection;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import holders.ListenerHolder;

import logging.HealthLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionManager2 implements Handler.Callback {

    /**
     * Delay in milliseconds before a message 6 checks whether a client can be disposed; each
     * message 3 or 1 for that client pushes the check back.
     */
    private static final long USE_DEFAULT_EXPIRY_TIME = 15000L;

    /**
     * Maps the service key from FileLogWriter.getServiceKey to its ServiceClient; in the code
     * shown, entries are added only when message 3 runs.
     */
    public final HashMap clients = new HashMap();
    public final Context context;
    public final Handler handler;

    public ConnectionManager2(Context context, Looper looper) {
        this.context = context;
        // Every message runs on the given looper, which serializes access to clients and to the
        // expiry messages.
        handler = new Handler(looper, this);
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        switch (what) {
            case 3:
                HealthServiceConnection conn = (HealthServiceConnection) message.obj;
                FileLogWriter connectionInfo = conn.getConnectionInfo();
                String serviceKey = connectionInfo.getServiceKey();
                // Connections whose info yields the same service key share one client; a newly
                // created client starts with an empty ListenerSet.
                ServiceClient clientForService = (ServiceClient) clients.get(serviceKey);
                if (clientForService == null) {
                    ListenerSet listenerSet = new ListenerSet();
                    Context context = this.context;
                    clientForService = new ServiceClient(context, connectionInfo, listenerSet, this);
                    clients.put(serviceKey, clientForService);
                }
                {
                    IBinder iBinder = clientForService.binder;
                    // A live binder lets the connection bind immediately; otherwise it waits in
                    // pending, which message 1 drains.
                    if (iBinder != null && iBinder.isBinderAlive()) {
                        clientForService.bind(conn);
                    } else {
                        clientForService.pending.add(conn);
                        clientForService.connect();
                    }
                    // schedule expiration of the client
                    Handler handler = this.handler;
                    // Removing before sending keeps at most one expiry message per client, so the
                    // 15-second countdown restarts from the latest request.
                    handler.removeMessages(6, clientForService);
                    handler.sendMessageDelayed(handler.obtainMessage(6, clientForService), USE_DEFAULT_EXPIRY_TIME);
                    return true;
                }
            case 1:
                ServiceClient clientForService2 = (ServiceClient) message.obj;

                HashMap registeredListeners = clientForService2.registered;
                ConcurrentLinkedQueue pendingConnections = clientForService2.pending;

                for (Map.Entry entry : (Set<Map.Entry>) registeredListeners.entrySet()) {
                    HealthLogger.debug("ServiceConnection", "Re-registering listener: " + entry.getKey());
                    clientForService2.bind((HealthServiceConnection) entry.getValue());
                }

                Object writerState = clientForService2.logWriter.state;
                // The log writer's state is queued only when that object is itself a connection.
                if (writerState instanceof HealthServiceConnection) {
                    pendingConnections.add(writerState);
                }

                // Iterating a snapshot lets other threads add to the concurrent queue meanwhile,
                // and binding only the entries that remove() actually took out keeps a connection
                // from being bound twice if it was drained elsewhere.
                List copy = new ArrayList(pendingConnections);
                Iterator it = copy.iterator();
                while (it.hasNext()) {
                    HealthServiceConnection pendingConn = (HealthServiceConnection) it.next();
                    if (pendingConnections.remove(pendingConn)) {
                        clientForService2.bind(pendingConn);
                    }
                }

                // schedule expiration of the client
                Handler handler = this.handler;
                handler.removeMessages(6, clientForService2);
                handler.sendMessageDelayed(handler.obtainMessage(6, clientForService2), USE_DEFAULT_EXPIRY_TIME);
                return true;
            case 2:
                ServiceClient client = (ServiceClient) message.obj;

                // Reconnection happens only while listeners remain registered, and retryCount
                // counts those attempts; this branch schedules no expiry.
                if (!client.registered.isEmpty()) {
                    client.retryCount++;
                    FileLogWriter logWriter = client.logWriter;
                    logWriter.getClass();
                    HealthLogger.debug("ServiceConnection", "Listeners for service HealthData are registered, reconnecting.");

                    client.connect();
                } else {
                    client.logWriter.getClass();
                    HealthLogger.debug("ServiceConnection", "No listeners registered, service HealthData is not automatically reconnected.");
                }

                return true;
            case 4:
                ReservedMessage reservedMessage = (ReservedMessage) message.obj;
                reservedMessage.getClass();
                throw null;
            case 5:
                ReservedMessage reservedMsg = (ReservedMessage) message.obj;
                reservedMsg.getClass();
                throw null;
            case 6:
                ServiceClient serviceClient = (ServiceClient) message.obj;

                Handler handler2 = this.handler;
                // While any message 3, 4 or 5 is queued, expiry is skipped without rescheduling; a
                // queued message 3 schedules a fresh expiry when it runs.
                if (handler2.hasMessages(3)
                        || handler2.hasMessages(4)
                        || handler2.hasMessages(5)) {
                    return true;
                }

                // A client with no pending connections and no registered listeners is disposed;
                // otherwise the same check runs again 15 seconds later.
                if (serviceClient.pending.isEmpty() && serviceClient.registered.isEmpty()) {
                    serviceClient.dispose();
                } else {
                    handler2.removeMessages(6, serviceClient);
                    handler2.sendMessageDelayed(handler2.obtainMessage(6, serviceClient), USE_DEFAULT_EXPIRY_TIME);
                }

                return true;
            default:
                // Returning false lets the Handler fall back to its own handleMessage for unknown
                // codes.
                Log.e("ConnectionManager", "Received unknown message: " + message.what);
                return false;
        }
    }

    public static final class ReservedMessage {

    }
}
