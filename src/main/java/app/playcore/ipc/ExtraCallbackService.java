/*
 * Callback interface that a remote service calls with a list of session-state Bundles, with Bundle
 * pairs for progress and completion, or with a single info Bundle.
 */
package app.playcore.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface ExtraCallbackService extends IInterface {
    public void onSessionStates(ArrayList<Bundle> arrayList) throws RemoteException;

    public void onProgress(Bundle bundle, Bundle bundle2) throws RemoteException;

    public void onCompletion(Bundle bundle, Bundle bundle2) throws RemoteException;

    public void onInfo(Bundle bundle) throws RemoteException;
}
