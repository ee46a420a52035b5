/*
 * Checked IOException subtype that carries only a message, never a cause.
 */
package app.error;

import java.io.IOException;

public final class AppIOException extends IOException {
    public AppIOException(String message) { super(message); }
}
