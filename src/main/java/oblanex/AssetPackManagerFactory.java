/*
 * Builds the asset pack state registry by combining nine injected providers into an
 * OrdersListViewModel. Each get call creates a new registry. The context, extractor, settings,
 * progress map, constants and state updater are obtained from their providers during that call.
 * The coordinator, executor and background executor providers are instead passed through
 * LazyInstances.of and are not resolved here. The factory is itself an InstanceProvider, so other
 * providers can wrap it or depend on it.
 */
package oblanex;

import android.content.Context;

import java.util.concurrent.Executor;

import app.playcore.ipc.CachedInstanceProvider;
import app.playcore.ipc.InstanceProvider;
import app.playcore.ipc.LazyInstances;

public final class AssetPackManagerFactory implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<AssetPackExtractor> packStorageProvider;
    public final InstanceProvider<AssetPackSettings> settingsProvider;
    public final InstanceProvider<IPackService> coordinatorProvider;
    public final InstanceProvider<PackProgressMap> progressProvider;
    public final InstanceProvider<PackConstants> keyProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<Executor> backgroundExecutorProvider;
    public final InstanceProvider<AssetPackStateUpdater> taskProvider;

    /**
     * contextProvider is stored in a field typed as InstanceProvider, but get casts it back to
     * ContextProvider to call getContext, so the field must keep holding a ContextProvider.
     */
    public AssetPackManagerFactory(ContextProvider contextProvider, InstanceProvider packStorageProvider, InstanceProvider settingsProvider, CachedInstanceProvider coordinatorProvider, InstanceProvider progressProvider, InstanceProvider keyProvider, InstanceProvider executorProvider, InstanceProvider backgroundExecutorProvider, InstanceProvider taskProvider) {
        this.contextProvider = contextProvider;
        this.packStorageProvider = packStorageProvider;
        this.settingsProvider = settingsProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.progressProvider = progressProvider;
        this.keyProvider = keyProvider;
        this.executorProvider = executorProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.taskProvider = taskProvider;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor-argument order. A provider that returns an object of
        // the wrong type fails here with a ClassCastException.
        OrdersListViewModel ordersListViewModel = new OrdersListViewModel(((ContextProvider) this.contextProvider).getContext(), (AssetPackExtractor) this.packStorageProvider.get(), (AssetPackSettings) this.settingsProvider.get(), LazyInstances.of(this.coordinatorProvider), (PackProgressMap) this.progressProvider.get(), (PackConstants) this.keyProvider.get(), LazyInstances.of(this.executorProvider), LazyInstances.of(this.backgroundExecutorProvider), (AssetPackStateUpdater) this.taskProvider.get());
        return ordersListViewModel;
    }
}
