/*
 * Turns a request for one chunk of a pack slice into a readable stream. It asks the pack service
 * for the chunk's file descriptor, waits on the returned pending result, and wraps the descriptor
 * in a stream that closes it. Each failure is rethrown as an ExtractorException carrying the
 * session id: an empty descriptor, a failed result or an interrupted wait.
 */
package oblanex;

import android.os.ParcelFileDescriptor;
import app.playcore.ipc.LazyValue;
import app.playcore.tasks.PendingResult;
import app.playcore.tasks.ResultAwaiter;

import java.util.concurrent.ExecutionException;

/**
 * Opens chunk files of a pack slice as input streams.
 */
public final class ChunkStreamOpener {
  /**
   * The service is fetched through this value on every openChunkStream call, not in the
   * constructor.
   */
  public final LazyValue<IPackService> providerSupplier;

  public ChunkStreamOpener(LazyValue<IPackService> lazyService) {
    providerSupplier = lazyService;
  }

  public final ParcelFileDescriptor.AutoCloseInputStream openChunkStream(
      String moduleName, int session, int chunkNumber, String sliceId) {
    try {
      PendingResult future =
          providerSupplier.get()
              .getChunkFileDescriptor(moduleName, session, chunkNumber, sliceId);
      // Blocks until the result settles. A failed result arrives as ExecutionException and an
      // interrupt as InterruptedException, and both are mapped below.
      ParcelFileDescriptor parcelFileDescriptor =
          (ParcelFileDescriptor) ResultAwaiter.await(future);
      if (parcelFileDescriptor != null && parcelFileDescriptor.getFileDescriptor() != null) {
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor);
      } else {
        // This is thrown inside the try but neither handler catches it. openChunkStream declares
        // no checked exceptions, so ExtractorException is unchecked and cannot be an
        // ExecutionException.
        throw new ExtractorException(String.format(
                "Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s",
                session, moduleName, sliceId, chunkNumber),
            session);
      }
    } catch (ExecutionException e) {
      throw new ExtractorException(String.format(
              "Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s",
              session, moduleName, sliceId, chunkNumber),
          e, session);
    } catch (InterruptedException e) {
      throw new ExtractorException(
          "Extractor was interrupted while waiting for chunk file.", e, session);
    }
  }
}
