/*
 * Builds a new single-thread executor on every get, like the secondary variant, but its thread
 * comes from PrimaryThreadFactory.
 */
package oblanex;

import ipc.Provider;
import util.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SingleThreadExecutorProvider implements Provider
{
    @Override
    public final Object get()
    {
        ExecutorService service = Executors.newSingleThreadExecutor(PrimaryThreadFactory.factory);
        Preconditions.checkNotNull(service);
        return service;
    }
}
