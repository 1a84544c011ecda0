/*
 * Background task that reports a failed session to the remote service. It sends a Bundle holding
 * only the session id, along with the package name and createExtras, and routes the reply to a
 * SessionFailedCallback that wraps the callback completer.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.ipc.ForwardingRunnable;
import tasks.Completer;

public final class NotifySessionFailedTask extends ForwardingRunnable
{
    public final AssetPackServiceHelper client;
    public final int sessionId;
    public final Completer callback;

    public NotifySessionFailedTask(AssetPackServiceHelper useClient, Completer useCompleter, int useSessionId, Completer useCallback)
    {
        super(useCompleter);
        client = useClient;
        sessionId = useSessionId;
        callback = useCallback;
    }

    @Override
    public final void execute()
    {
        AssetPackServiceHelper c = client;

        try
        {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);

            c.manager.service.notifySessionFailed(
                    c.packageName,
                    bundle,
                    AssetPackServiceHelper.createExtras(),
                    new SessionFailedCallback(c, callback));
        } catch (RemoteException exception)
        {
            // On RemoteException the failure is logged under the call's name and is not rethrown.
            AssetPackServiceHelper.logger.error("notifySessionFailed", new Object[0], exception);
        }
    }
}
