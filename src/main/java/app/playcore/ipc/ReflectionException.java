/*
 * Unchecked exception thrown when reflective field access fails, optionally carrying the
 * underlying cause.
 */
package app.playcore.ipc;

public final class ReflectionException extends RuntimeException {
    public ReflectionException(String message) {
        super(message);
    }

    public ReflectionException(String message, Exception cause) {
        super(message, cause);
    }
}
