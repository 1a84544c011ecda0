/*
 * Binder interface whose single call sends a name, a Bundle and a ConversationComponent callback
 * to a remote service.
 */
package app.playcore.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import inappreview.ConversationComponent;

public interface InAppReviewService extends IInterface {
    void launchReviewFlow(String appName, Bundle bundle, ConversationComponent blob) throws RemoteException;
}
