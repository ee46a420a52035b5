package listeners;

/** Told once when a Health Connect service connection fails (ListenerSet.notifyListeners). */
public interface ErrorListener {
    void onError(Exception exception);
}
