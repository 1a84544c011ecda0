/*
 * Background task that converts the packs map with toBundle and sends it to the remote syncPacks
 * call along with the package name. A SyncPacksCallback then completes the callback completer with
 * the reply.
 */
package oblanex;

import android.os.RemoteException;

import app.playcore.ipc.ForwardingRunnable;
import tasks.Completer;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends ForwardingRunnable
{
    public final AssetPackServiceHelper client;
    public final Map packs;
    public final Completer callback;

    public SyncPacksTask(AssetPackServiceHelper client, Completer useCompleter, HashMap usePacks, Completer useCallback)
    {
        super(useCompleter);
        this.client = client;
        packs = usePacks;
        callback = useCallback;
    }

    @Override
    public final void execute()
    {
        Completer completer = callback;
        AssetPackServiceHelper c = client;

        try
        {
            c.manager.service.syncPacks(
                    c.packageName,
                    AssetPackServiceHelper.toBundle(packs),
                    new SyncPacksCallback(c, completer));
        } catch (RemoteException exception)
        {
            // On RemoteException the error is logged and the completer is failed with a
            // RuntimeException wrapping it, so anyone waiting on the result sees the failure.
            AssetPackServiceHelper.logger.error("syncPacks", new Object[0], exception);
            completer.setException(new RuntimeException(exception));
        }
    }
}
