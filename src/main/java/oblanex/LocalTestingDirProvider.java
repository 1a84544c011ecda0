/*
 * Reads the app's "local_testing_dir" manifest meta-data string and returns it, or null when it is
 * not available.
 */
package oblanex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import ipc.Provider;

public final class LocalTestingDirProvider implements Provider
{

    public final ContextProvider contextProvider;

    public LocalTestingDirProvider(ContextProvider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get()
    {
        Context context = ((ContextProvider) contextProvider).getContext();
        try
        {
            // GET_META_DATA is required for metaData to be filled in. Null is returned when the
            // package lookup fails, when there is no meta-data bundle, or when the key is absent,
            // since Bundle.getString returns null in that case.
            ApplicationInfo applicationInfo =
                    context
                            .getPackageManager()
                            .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            Bundle metaData = applicationInfo.metaData;

            if (metaData == null)
            {
                return null;
            }

            return metaData.getString("local_testing_dir");
        } catch (PackageManager.NameNotFoundException x)
        {
            return null;
        }
    }
}
