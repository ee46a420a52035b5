/*
 * A base for trackers fed by system broadcasts. The subclass supplies the intent filter and
 * interprets each intent. Starting registers this tracker's forwarding receiver on the application
 * context, and stopping unregisters that same receiver.
 */
package app.constraints;

import androidx.work.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class BroadcastReceiverTracker<T> extends ConstraintTracker<T> {
    public final BroadcastForwarder receiver;

    public BroadcastReceiverTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // One receiver is made per tracker so the same instance is both registered and
        // unregistered. A different instance could not be unregistered in its place.
        this.receiver = new BroadcastForwarder((BroadcastReceiverTracker<Object>) this);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void handleIntent(Intent intent);

    @Override
    public final void startTracking() {
        Logger.get().debug(BroadcastReceiverTag.tag, getClass().getSimpleName() + ": registering receiver");
        this.appContext.registerReceiver(this.receiver, getIntentFilter());
    }

    @Override
    public final void stopTracking() {
        Logger.get().debug(BroadcastReceiverTag.tag, getClass().getSimpleName() + ": unregistering receiver");
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so each stop must follow a start.
        this.appContext.unregisterReceiver(this.receiver);
    }
}
