/*
 * Background task that tells the remote asset pack service a chunk of a slice has been transferred
 * in a session. execute packs the session id, module name, slice id and chunk number into a
 * Bundle. It then calls notifyChunkTransferred with the client's package name and the extras from
 * createExtras, and routes the reply to a ChunkTransferredCallback built around the callback
 * completer.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.ipc.ForwardingRunnable;
import tasks.Completer;

public final class NotifyChunkTransferredTask extends ForwardingRunnable
{
    public final AssetPackServiceHelper client;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final Completer callback;
    public final int sessionId;

    public NotifyChunkTransferredTask(AssetPackServiceHelper useClient,
                                      Completer useCompleter,
                                      int useSessionId,
                                      String useModuleName,
                                      String useSliceId,
                                      int useChunkNumber,
                                      Completer useCallback)
    {
        // The first completer goes to ForwardingRunnable; the second one, callback, is the one
        // handed to the reply handler.
        super(useCompleter);
        client = useClient;
        sessionId = useSessionId;
        moduleName = useModuleName;
        sliceId = useSliceId;
        chunkNumber = useChunkNumber;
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
            bundle.putString("module_name", moduleName);
            bundle.putString("slice_id", sliceId);
            bundle.putInt("chunk_number", chunkNumber);

            c.manager.service.notifyChunkTransferred(
                    c.packageName,
                    bundle,
                    AssetPackServiceHelper.createExtras(),
                    new ChunkTransferredCallback(c, callback));
        } catch (RemoteException exception)
        {
            // A RemoteException is logged with no format arguments and is not rethrown.
            AssetPackServiceHelper.logger.error("notifyChunkTransferred", new Object[0], exception);
        }
    }
}
