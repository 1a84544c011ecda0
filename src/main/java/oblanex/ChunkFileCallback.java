/*
 * Completes a pending result with the file descriptor that a service reply carries under
 * "chunk_file_descriptor". The base class's own chunk handling runs first on the same bundles.
 */
package oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import app.playcore.tasks.ResultSource;

/** A callback for service calls responding with a ParcelFileDescriptor. */
public final class ChunkFileCallback extends DynamicReviewScreenViewModel<ParcelFileDescriptor> {
  public ChunkFileCallback(AssetPackServiceHelper assetPackServiceHelper, ResultSource resultSource) {
    super(assetPackServiceHelper, resultSource);
  }

  @Override
  public final void onChunkReceived(Bundle extras, Bundle bundle) throws RemoteException {
    super.onChunkReceived(extras, bundle);
    // A reply without that key yields null here, and null is passed on as the result.
    // ChunkStreamOpener rejects a null descriptor as corrupted.
    ParcelFileDescriptor parcelFileDescriptor = extras.getParcelable("chunk_file_descriptor");
    resultSource.setResult(parcelFileDescriptor);
  }
}
