/*
 * Binder interface whose single call sends a package name, a Bundle list, an extras Bundle and a
 * callback to a remote service.
 */
package app.playcore.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import splitinstall.SplitInstallCallback;

import java.util.ArrayList;

public interface SplitInstallService extends IInterface {
    void startInstall(String packageName, ArrayList<Bundle> arrayList, Bundle extraData, SplitInstallCallback splitinstallservicestub) throws RemoteException;
}
