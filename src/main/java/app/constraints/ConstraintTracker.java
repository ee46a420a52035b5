/*
 * A base tracker that holds the latest value of a device condition and sends changes to its
 * listeners. Subclasses read the state and start or stop watching. setState stores a value only
 * when it differs from the last one and then schedules notification. Removing the last listener
 * stops tracking. One lock guards both the listener set and the current state.
 */
package app.constraints;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import android.content.Context;

import java.util.LinkedHashSet;

public abstract class ConstraintTracker<T> {
    public final Context appContext;
    public T currentState;
    public final Object lock = new Object();
    public final LinkedHashSet<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public final TaskExecutor taskExecutor;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        // Only the application context is kept, so the tracker does not retain a shorter-lived
        // context that may have been passed in.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
    }

    public abstract T readState();

    public final void removeListener(ConstraintController<T> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized(this.lock) {
            // Tracking stops only when a removal actually took a listener out and left the set
            // empty. Removing a listener that is not in the set does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void setState(T newState) {
        synchronized(this.lock) {
            T previousState = this.currentState;
            // Equal values are dropped, so setting true twice notifies only once. A null previous
            // state always counts as a change, so the first value always notifies.
            if (previousState == null || !previousState.equals(newState)) {
                this.currentState = newState;
                // listeners are notified with a snapshot of the set, on the executor's thread
                this.taskExecutor.getMainThreadExecutor().execute(new ListenerNotifier(CollectionsKt.toList(this.listeners), this));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
