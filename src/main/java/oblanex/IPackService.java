/*
 * Declares the calls made on the pack service. Keep-alive, notifications and session cancellation
 * return nothing, while chunk descriptor and download requests return a PendingResult the caller
 * waits on.
 */
package oblanex;

import app.playcore.tasks.PendingResult;
import java.util.HashMap;
import java.util.List;

/** Interface to the asset pack service. */
public interface IPackService {
  public void keepAlive();

  public void notifyPacksMissing(List<String> packs);

  public void notifyModuleCompleted(int sessionId, String packName);

  public void notifySliceReady(String packName, int sessionId, int version, String sliceId);

  /**
   * The argument order is module, session, chunk number, slice id, and ChunkStreamOpener passes
   * them in this order.
   */
  public PendingResult getChunkFileDescriptor(
      String moduleName, int sessionId, int chunkNumber, String sliceId);

  public PendingResult startDownload(HashMap hashmap);

  public void cancelSession(int sessionId);
}
