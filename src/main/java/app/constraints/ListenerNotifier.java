package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import L1.a_2;

import java.util.List;

/**
 * hands the tracker's state to each listener in list order
 */
public final class ListenerNotifier implements Runnable {
    public final List listeners;
    public final ConstraintTracker tracker;

    public ListenerNotifier(List list, ConstraintTracker constraintTracker) {
        this.listeners = list;
        this.tracker = constraintTracker;
    }

    @Override
    public final void run() {
        Iterable iterable = this.listeners;
        Intrinsics.checkNotNullParameter(iterable, "$listenersList");
        ConstraintTracker constraintTracker = this.tracker;
        Intrinsics.checkNotNullParameter(constraintTracker, "this$0");
        for (a_2 listener : (Iterable<a_2>) iterable) {
            // currentState is read when this runs, not when it was queued, so a newer state may
            // already be visible
            listener.a(constraintTracker.currentState);
        }
    }
}
