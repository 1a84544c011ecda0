/*
 * Promotes a pack's extracted files from one version directory to another, then tells the rest of
 * the system. promote resolves both directories from storage with the request's timestamp. It
 * fails with an ExtractorException carrying the session id if the source is missing or the rename
 * fails. Only after a successful move does it queue follow-up work, post a PackVersionUpdate to
 * the extractor, invalidate the pack's cached status and notify the service that the module
 * completed.
 */
package oblanex;

import app.common.IndexedRunnable;
import app.playcore.ipc.LazyValue;

import java.io.File;
import java.util.concurrent.Executor;

/** Moves the files of a pack from one version to another. */
public final class PackPromoter {
  public final OptionData storage;
  public final LazyValue<IPackService> serviceProvider;
  public final AssetPackExtractor listenerRegistry;
  public final LazyValue<Executor> executorProvider;
  public final PackStatusStore statusStore;

  public PackPromoter(
      OptionData storage,
      LazyValue<IPackService> serviceProvider,
      AssetPackExtractor listenerRegistry,
      LazyValue<Executor> executorProvider,
      PackStatusStore statusStore) {
    this.storage = storage;
    this.serviceProvider = serviceProvider;
    this.listenerRegistry = listenerRegistry;
    this.executorProvider = executorProvider;
    this.statusStore = statusStore;
  }

  public final void promote(PromoteRequest promoteRequest) {
    long timestamp = promoteRequest.timestamp;
    OptionData storage = this.storage;
    File sourceDir =
        storage.versionDirectory(promoteRequest.packName, promoteRequest.fromVersion, timestamp);
    String packName = promoteRequest.packName;
    int sessionId = promoteRequest.sessionId;
    if (!sourceDir.exists()) {
      String absolutePath = sourceDir.getAbsolutePath();
      throw new ExtractorException(
          String.format("Cannot find pack files to promote for pack %s at %s", packName,
              absolutePath), sessionId);
    }
    int toVersion = promoteRequest.toVersion;
    File targetDir = storage.versionDirectory(packName, toVersion, timestamp);
    // Creates the target and any missing parents before the move. The return of mkdirs is ignored;
    // only renameTo's result decides success.
    targetDir.mkdirs();
    if (!sourceDir.renameTo(targetDir)) {
      String absolutePath2 = sourceDir.getAbsolutePath();
      String absolutePath3 = targetDir.getAbsolutePath();
      throw new ExtractorException(
          String.format("Cannot promote pack %s from %s to %s", packName, absolutePath2,
              absolutePath3), sessionId);
    }
    // Queued after the move and before the notifications below. The runnable gets this promoter,
    // the index 1 and the request.
    executorProvider.get().execute(new IndexedRunnable(this, 1, promoteRequest));
    AssetPackExtractor listenerRegistry = this.listenerRegistry;
    listenerRegistry.perform(new PackVersionUpdate(listenerRegistry, packName, toVersion, timestamp));
    statusStore.invalidate(packName);
    // The service is told last, after the local version update and status invalidation for this
    // pack name.
    serviceProvider.get().notifyModuleCompleted(sessionId, packName);
  }
}
