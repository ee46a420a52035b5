/*
 * A Runnable that tells each listener in a fixed list the tracker's current state. The state is
 * read when the task runs, not when it was created. If setState runs again before then, the
 * listeners receive the newer value.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.List;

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
        // Listeners are called in list order. Any listener added after the list was taken is not
        // called by this run.
        for (ConstraintListener listener : (Iterable<ConstraintListener>) iterable) {
            listener.onConstraintChanged(constraintTracker.currentState);
        }
    }
}
