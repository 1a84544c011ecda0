/*
 * Contract for updating an array of MessageDigest objects from some data and reporting a total
 * size.
 */
package app.playcore.ipc;

import java.io.IOException;
import java.security.MessageDigest;

public interface ChunkDigester {
    public void updateDigests(MessageDigest[] messageDigests, long l, int i) throws IOException;

    public abstract long getTotalSize();
}
