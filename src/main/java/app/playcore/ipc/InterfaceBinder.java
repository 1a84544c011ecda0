/*
 * Base Binder that registers itself under an interface descriptor. It passes each incoming
 * transaction to handleTransaction once the framework has declined it or the interface token has
 * been checked.
 */
package app.playcore.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {
    public InterfaceBinder(String interfaceName) {
        // attachInterface lets queryLocalInterface return this object for the same descriptor, so
        // callers in the same process skip marshalling.
        this.attachInterface(this, interfaceName);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range are offered to the framework first; all others must carry the interface token.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) return true;
        } else {
            // enforceInterface throws SecurityException when the parcel's token differs from this
            // binder's descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return this.handleTransaction(code, data);
    }

    public boolean handleTransaction(int code, Parcel parcel) throws RemoteException {
        throw null;
    }
}
