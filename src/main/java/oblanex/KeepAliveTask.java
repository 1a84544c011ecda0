/*
 * When executed, sends a keep-alive call with a KeepAliveCallback that reports to
 * completionSource. It goes over the helper's keepAliveConnection, not the serviceConnection used
 * for chunk requests.
 */
package oblanex;

import android.os.RemoteException;
import app.playcore.ipc.ForwardingRunnable;
import app.playcore.tasks.ResultSource;

/** Sends a keep-alive request to the asset module service. */
public final class KeepAliveTask extends ForwardingRunnable {
  public final ResultSource completionSource;
  public final AssetPackServiceHelper helper;

  public KeepAliveTask(
      AssetPackServiceHelper assetPackServiceHelper,
      ResultSource resultSource,
      ResultSource completionSource) {
    super(resultSource);
    this.helper = assetPackServiceHelper;
    this.completionSource = completionSource;
  }

  @Override
  public final void execute() {
    AssetPackServiceHelper assetPackServiceHelper;
    assetPackServiceHelper = this.helper;
    try {
      assetPackServiceHelper
          .keepAliveConnection
          .service
          .keepAlive(
              assetPackServiceHelper.packageName,
              AssetPackServiceHelper.requestOptions(),
              new KeepAliveCallback(assetPackServiceHelper, this.completionSource));
    } catch (RemoteException e) {
      // A RemoteException is only logged on this path and nothing is set on completionSource, so
      // anything waiting on it gets no result from here.
      AssetPackServiceHelper.logger
          .logException("keepAlive", new Object[0], e);
    }
  }
}
