/*
 * A broadcast receiver that hands every intent it receives to its tracker's handleIntent, so each
 * tracker subclass only has to interpret intents. Null context or intent throws before anything is
 * forwarded.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BroadcastForwarder extends BroadcastReceiver {
    public final BroadcastReceiverTracker<Object> tracker;

    public BroadcastForwarder(BroadcastReceiverTracker<Object> tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.tracker.handleIntent(intent);
    }
}
