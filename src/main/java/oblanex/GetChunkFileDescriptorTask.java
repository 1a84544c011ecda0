/*
 * When executed, sends one chunk-file-descriptor request to the helper's bound asset module
 * service. The session id, module name, slice id and chunk number go into a Bundle under fixed
 * keys, and the package name is passed separately. A ChunkFileCallback bound to completionSource
 * receives the reply, so that source, not the one given to the base class, carries the descriptor
 * or the failure.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;
import app.playcore.ipc.AssetModuleService;
import app.playcore.ipc.ForwardingRunnable;
import app.playcore.tasks.ResultSource;

public final class GetChunkFileDescriptorTask extends ForwardingRunnable {
  public final ResultSource completionSource;
  public final AssetPackServiceHelper helper;
  public final int sessionId;
  public final String moduleName;
  public final String sliceId;
  public final int chunkNumber;

  /**
   * Note the argument order: sliceId comes before chunkNumber here, whereas
   * IPackService.getChunkFileDescriptor takes chunkNumber before sliceId.
   */
  public GetChunkFileDescriptorTask(
      AssetPackServiceHelper assetPackServiceHelper,
      ResultSource resultSource,
      int sessionId,
      String moduleName,
      String sliceId,
      int chunkNumber,
      ResultSource completionSource) {
    super(resultSource);
    this.helper = assetPackServiceHelper;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.completionSource = completionSource;
  }

  @Override
  public final void execute() {
    ResultSource source;
    source = this.completionSource;
    int session;
    session = this.sessionId;
    int chunk;
    chunk = this.chunkNumber;
    String slice;
    slice = this.sliceId;
    String module;
    module = this.moduleName;
    AssetPackServiceHelper helper;
    helper = this.helper;
    try {
      AssetModuleService assetModuleService;
      // The service and package name are read from the helper when the task runs, not when it is
      // built.
      assetModuleService = helper.serviceConnection.service;
      String packageName;
      packageName = helper.packageName;
      Bundle bundle;
      bundle = new Bundle();
      bundle.putInt("session_id", session);
      bundle.putString("module_name", module);
      bundle.putString("slice_id", slice);
      bundle.putInt("chunk_number", chunk);
      assetModuleService.getChunkFileDescriptor(
          packageName,
          bundle,
          AssetPackServiceHelper.requestOptions(),
          new ChunkFileCallback(helper, source));
    } catch (RemoteException e) {
      // Only RemoteException is handled here. The request arguments are logged, then the exception
      // is wrapped in a RuntimeException and set on completionSource.
      AssetPackServiceHelper.logger.logError(
          "getChunkFileDescriptor(%s, %s, %d, session=%d)", module, slice, chunk, session);
      source.setException(new RuntimeException(e));
    }
  }
}
