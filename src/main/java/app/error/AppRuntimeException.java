/*
 * Unchecked exception built from either a plain message or a wrapped cause.
 */
package app.error;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) { super(message); }
    public AppRuntimeException(Throwable cause) { super(cause); }
}
