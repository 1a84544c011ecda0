/*
 * Each get builds a new AssetPackExtractor. Storage and the status store are taken from their
 * providers at once. The service and executor providers are only wrapped, so get itself never asks
 * them for a value and their lookup is left to the extractor.
 */
package oblanex;

import app.playcore.ipc.DeferredProvider;
import app.playcore.ipc.LazyValue;
import app.playcore.ipc.LazyValues;
import app.playcore.ipc.Provider;

import java.util.concurrent.Executor;

/** Builds {@link AssetPackExtractor} instances. */
public final class PackManagerFactory implements Provider {
  public final Provider<OptionData> storageProvider;
  public final Provider<IPackService> serviceProvider;
  public final Provider<PackStatusStore> statusProvider;
  public final Provider<Executor> executorProvider;

  public PackManagerFactory(
      Provider storageProvider,
      DeferredProvider serviceProvider,
      Provider statusProvider,
      Provider executorProvider) {
    this.storageProvider = storageProvider;
    this.serviceProvider = serviceProvider;
    this.statusProvider = statusProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    Object storage = this.storageProvider.get();
    // The service provider comes in as a DeferredProvider. Wrapping it here instead of calling get
    // keeps its resolution out of this method.
    LazyValue<IPackService> serviceSupplier = LazyValues.of(this.serviceProvider);
    Object resourceCache = this.statusProvider.get();
    LazyValue<Executor> executorSupplier = LazyValues.of(this.executorProvider);

    return new AssetPackExtractor((OptionData) storage, serviceSupplier,
        (PackStatusStore) resourceCache, executorSupplier);
  }
}
