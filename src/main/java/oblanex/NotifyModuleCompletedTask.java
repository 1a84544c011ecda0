/*
 * Background task that reports to the remote service that a module has finished in a session. The
 * request Bundle carries only the session id and module name. chunksNumber is not sent; it is
 * passed, together with the same session id and name, to the ModuleCompletedCallback that handles
 * the reply.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.ipc.ForwardingRunnable;
import tasks.Completer;

public final class NotifyModuleCompletedTask extends ForwardingRunnable
{

    public final AssetPackServiceHelper client;
    public final int sessionId;
    public final String moduleName;
    public final Completer callback;
    public final int chunksNumber;

    public NotifyModuleCompletedTask(AssetPackServiceHelper useClient,
                                     Completer useCompleter,
                                     int useSessionId,
                                     String useModuleName,
                                     Completer useCallback,
                                     int useChunksNumber)
    {
        // super receives the first completer, while callback is kept for the reply handler.
        super(useCompleter);
        client = useClient;
        sessionId = useSessionId;
        moduleName = useModuleName;
        callback = useCallback;
        chunksNumber = useChunksNumber;
    }

    @Override
    public final void execute()
    {
        try
        {
            AssetPackServiceHelper c = client;

            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);

            c.manager.service.notifyModuleCompleted(
                    c.packageName,
                    bundle,
                    AssetPackServiceHelper.createExtras(),
                    new ModuleCompletedCallback(client, callback, sessionId, moduleName, chunksNumber));
        } catch (RemoteException exception)
        {
            // A RemoteException from the remote call is logged and not rethrown.
            AssetPackServiceHelper.logger.error("notifyModuleCompleted", new Object[0], exception);
        }
    }
}
