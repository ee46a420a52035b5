/*
 * Runnable whose kind, set by the caller, picks the job. Kind 0 announces argument as text on a
 * WebView target; any other kind calls a private ConnectionAttemptState method with argument
 * through reflection. FocusAnnouncer posts kind 0 instances with a delay and cancels them by
 * reference.
 */
package app.network;

import android.webkit.WebView;

import org.jivesoftware.smack.tcp.ConnectionAttemptState;
import org.jivesoftware.smack.util.rce.RemoteConnectionEndpoint;

public final class DelayedCallbackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelayedCallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((WebView) this.target).announceForAccessibility((String) this.argument);
                return;
            default:
                // Smack's private lambda body (the obfuscated ConnectionAttemptState.a), reached by reflection.
                try {
                    java.lang.reflect.Method body = ConnectionAttemptState.class.getDeclaredMethod(
                            "lambda$establishTcpConnection$1", RemoteConnectionEndpoint.InetSocketAddressCoupling.class);
                    body.setAccessible(true);
                    body.invoke((ConnectionAttemptState) this.target, (RemoteConnectionEndpoint.InetSocketAddressCoupling) this.argument);
                } catch (ReflectiveOperationException e) {
                    // Lookup failures and exceptions thrown from the invoked method both surface
                    // as IllegalStateException.
                    throw new IllegalStateException(e);
                }
                return;
        }
    }
}
