package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import app.playcore.ipc.ForwardingRunnable;
import tasks.Completer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asks the service to cancel downloads for moduleNames; NoResultCallback receives callback.
 */
public final class CancelDownloadsTask extends ForwardingRunnable
{
    public final AssetPackServiceHelper client;
    public final Completer callback;
    public final List moduleNames;

    public CancelDownloadsTask(AssetPackServiceHelper useClient, Completer useCompleter, List useModuleNames, Completer useCallback)
    {
        super(useCompleter);
        client = useClient;
        moduleNames = useModuleNames;
        callback = useCallback;
    }

    @Override
    public final void execute()
    {
        // The service takes one Bundle per module, each keyed by module_name, in the same order as
        // moduleNames.
        ArrayList moduleNamesBundle = new ArrayList(moduleNames.size());
        Iterator i = moduleNames.iterator();

        while (i.hasNext())
        {
            String name = (String) i.next();

            Bundle extras = new Bundle();

            extras.putString("module_name", name);

            moduleNamesBundle.add(extras);
        }

        AssetPackServiceHelper c = client;
        List names = moduleNames;

        try
        {
            c.manager.service.cancelDownloads(
                    c.packageName,
                    moduleNamesBundle,
                    AssetPackServiceHelper.createExtras(),
                    new NoResultCallback(c, callback));
        } catch (RemoteException exception)
        {
            AssetPackServiceHelper.logger.error("cancelDownloads(%s)", new Object[]{names}, exception);
        }
    }
}
