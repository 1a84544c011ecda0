/*
 * Each get builds a new TaskCategory from the current Context and fresh values of the storage,
 * coordinator and cleaner providers, asked in that order. The constructor takes raw providers, so
 * the casts on the last line are where a wrongly typed provider value would fail.
 */
package oblanex;

import android.content.Context;
import app.playcore.ipc.Provider;

/** Builds {@link TaskCategory} instances. */
public final class ExtractorFactory implements Provider {
  public final ContextProvider contextProvider;
  public final Provider<OptionData> storageProvider;
  public final Provider<AssetPackCoordinator> configProvider;
  public final Provider<PackCleaner> cleanerProvider;

  public ExtractorFactory(
      ContextProvider contextProvider,
      Provider storageProvider,
      Provider configProvider,
      Provider cleanerProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public final Object get() {
    Context context = ((ContextProvider) this.contextProvider).getContext(); // Get Context from ContextProvider
    Object storage = this.storageProvider.get();
    Object config = this.configProvider.get();
    Object cleaner = this.cleanerProvider.get();

    return new TaskCategory(context, (OptionData) storage, (AssetPackCoordinator) config, (PackCleaner) cleaner);
  }
}
