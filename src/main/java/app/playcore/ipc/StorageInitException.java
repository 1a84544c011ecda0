/*
 * Unchecked exception for storage setup failures; the second constructor wraps a package lookup
 * failure with a fixed message.
 */
package app.playcore.ipc;

import android.content.pm.PackageManager;

public final class StorageInitException extends RuntimeException {
    public StorageInitException(String message) {
        super(message);
    }

    public StorageInitException(PackageManager.NameNotFoundException err) {
        super("Failed to initialize FileStorage", err);
    }
}
