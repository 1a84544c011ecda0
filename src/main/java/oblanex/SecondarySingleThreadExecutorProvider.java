/*
 * Creates a new single-thread executor backed by SecondaryThreadFactory on every get, so each
 * caller owns its executor and its shutdown.
 */
package oblanex;

import ipc.Provider;
import util.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SecondarySingleThreadExecutorProvider implements Provider
{
    @Override
    public final Object get()
    {
        ExecutorService service = Executors.newSingleThreadExecutor(SecondaryThreadFactory.factory);
        Preconditions.checkNotNull(service);
        return service;
    }
}
