/*
 * Client side of the review interface: launchReviewFlow writes the package name, the marker 1, the
 * Bundle and the callback binder, and sends them as transaction 2.
 */
package app.playcore.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import inappreview.ConversationComponent;

public final class InAppReviewServiceProxy extends BaseProxy implements InAppReviewService {
    public InAppReviewServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle arguments, ConversationComponent callback) throws RemoteException {
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        payload.writeInt(1);
        // arguments must not be null, because writeToParcel is called on it without a check.
        arguments.writeToParcel(payload, InAppReviewServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 2);
    }
}
