/*
 * Factory that builds an AssetPackManager from seven injected providers. Each get call resolves
 * the storage, extractor, validator, client and state updater providers right away. The downloader
 * and executor providers are instead wrapped in Lazy handles and not called here. Every call
 * returns a new manager, and whether its parts are shared depends on what the providers return.
 */
package oblanex;

import client.Client;
import ipc.DelegateProvider;
import ipc.Lazy;
import ipc.Provider;
import ipc.Providers;

import java.util.concurrent.Executor;

public final class AssetPackManagerProvider implements Provider
{
    public final Provider<AssetPackStorage> storageProvider;
    public final Provider<AssetPackDownloader> downloaderProvider;
    public final Provider<AssetPackExtractor> extractorProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<PackProgressMap> validatorProvider;
    public final Provider<Client> clientProvider;
    public final Provider<AssetPackStateUpdater> stateUpdaterProvider;

    /**
     * The parameters are raw types and are assigned to typed fields without a check, so a provider
     * that yields the wrong type only fails at the cast in get.
     */
    public AssetPackManagerProvider(Provider useStorageProvider,
                                    DelegateProvider useDownloaderProvider,
                                    Provider useExtractorProvider,
                                    Provider useExecutorProvider,
                                    Provider useValidatorProvider,
                                    Provider useClientProvider,
                                    Provider useStateUpdaterProvider)
    {
        storageProvider = useStorageProvider;
        downloaderProvider = useDownloaderProvider;
        extractorProvider = useExtractorProvider;
        executorProvider = useExecutorProvider;
        validatorProvider = useValidatorProvider;
        clientProvider = useClientProvider;
        stateUpdaterProvider = useStateUpdaterProvider;
    }

    @Override
    public final Object get()
    {
        AssetPackStorage storage = (AssetPackStorage) storageProvider.get();
        // The provider is wrapped rather than resolved, so the downloader provider is not called
        // while this manager is being built.
        Lazy downloaderProviderLazy = Providers.lazy(downloaderProvider);
        AssetPackExtractor extractor = (AssetPackExtractor) extractorProvider.get();
        Lazy executorProviderLazy = Providers.lazy(executorProvider);
        PackProgressMap validator = (PackProgressMap) validatorProvider.get();
        Client client = clientProvider.get();
        AssetPackStateUpdater stateUpdater = (AssetPackStateUpdater) stateUpdaterProvider.get();
        return new AssetPackManager(storage,
                downloaderProviderLazy,
                extractor,
                executorProviderLazy,
                validator,
                client,
                stateUpdater);
    }
}
