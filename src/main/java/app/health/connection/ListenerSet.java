/*
 * Collects error listeners and fires each one at most once per registration: notifyListeners
 * copies and clears the set under its lock, then calls the listeners outside it.
 */
package app.health.connection;

import listeners.ErrorListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ListenerSet {
    public final HashSet listeners = new HashSet();

    public final void notifyListeners(Exception exception) {
        Set set;
        synchronized (this.listeners) {
            // Listeners added during the callbacks stay in the set for the next notification.
            set = new HashSet(this.listeners);
            this.listeners.clear();
        }
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ErrorListener listener = (ErrorListener) it.next();
            listener.onError(exception);
        }
    }
}
