/*
 * Factory that, on each get call, resolves the storage, the app version cache and the client from
 * their providers and builds a new AssetPackStateUpdater from them.
 */
package oblanex;

import client.Client;
import ipc.Provider;

public final class AssetPackServiceProvider implements Provider
{
    public final Provider<AssetPackStorage> storageProvider;
    public final Provider<AppVersionCache> versionCacheProvider;
    public final Provider<Client> clientProvider;

    public AssetPackServiceProvider(Provider<AssetPackStorage> useStorageProvider,
                                    Provider<AppVersionCache> useVersionCacheProvider,
                                    Provider<Client> useClientProvider)
    {
        storageProvider = useStorageProvider;
        versionCacheProvider = useVersionCacheProvider;
        clientProvider = useClientProvider;
    }

    @Override
    public final Object get()
    {
        AssetPackStorage storage = (AssetPackStorage) storageProvider.get();
        AppVersionCache appVersionCache = (AppVersionCache) versionCacheProvider.get();
        Client client = clientProvider.get();
        // Each call yields a separate updater; the three parts are shared only if their providers
        // return the same instances.
        return new AssetPackStateUpdater(storage, appVersionCache, client);
    }
}
