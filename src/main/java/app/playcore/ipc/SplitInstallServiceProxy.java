/*
 * Client proxy for the split install interface; it writes startInstall into a Parcel and sends it
 * as transaction 2.
 */
package app.playcore.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import splitinstall.SplitInstallCallback;

import java.util.ArrayList;

public final class SplitInstallServiceProxy extends BaseProxy implements SplitInstallService {
    public SplitInstallServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }

    @Override
    public final void startInstall(String packageName, ArrayList<Bundle> moduleNames, Bundle extras, SplitInstallCallback callback) throws RemoteException {
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        // The remote side reads this order: name, the typed list with its count, marker 1 plus
        // extras, then the callback. extras must not be null.
        payload.writeTypedList(moduleNames);
        payload.writeInt(1);
        extras.writeToParcel(payload, SplitInstallServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 2);
    }
}
