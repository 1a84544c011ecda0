/*
 * Implements the asset pack interface by writing each call into a Parcel and sending it through
 * the inherited transact with a fixed transaction code. Every method uses the same layout: the
 * package name, then each Bundle preceded by the int 1 that marks a present object, then the
 * callback as a strong binder. The receiving stub reads the fields in exactly this order, so
 * changing the order, a marker or a code breaks the wire format.
 */
package app.playcore.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import oblanex.ChunkFileCallback;
import oblanex.ChunkTransferredCallback;
import oblanex.ModuleCompletedCallback;
import oblanex.NoResultCallback;
import oblanex.RemovePackCallback;
import oblanex.SessionFailedCallback;
import oblanex.SyncPacksCallback;

import java.util.ArrayList;

public final class AssetModuleServiceProxy extends BaseProxy implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder remote) {
        // The descriptor names the interface to the remote side and matches the one
        // AssetModuleServiceStub registers.
        super(remote, "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    }

    @Override
    public final void startDownloadPacks(String packageName, ArrayList<Bundle> packs, Bundle extras, NoResultCallback callback) throws RemoteException {
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        // writeTypedList writes the element count first and then each Bundle; a null list is
        // written as count -1.
        payload.writeTypedList(packs);
        // The 1 tells the reader that a non-null Bundle follows; extras must not be null, because
        // writeToParcel is called on it directly.
        payload.writeInt(1);
        extras.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        // Writing the callback as a binder lets the service invoke it later from its own process.
        payload.writeStrongBinder(callback);
        // Code 14 selects this method on the remote side; each method in this class uses a
        // different code.
        this.transact(payload, 14);
    }

    @Override
    public final void getPackExtras(String packageName, Bundle arguments, Bundle extras, SessionFailedCallback callback) throws RemoteException {
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        payload.writeInt(1);
        arguments.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeInt(1);
        extras.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 9);
    }

    @Override
    public final void getSessionStates(String packageName, Bundle arguments, Bundle extras, ModuleCompletedCallback callback) throws RemoteException {
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        payload.writeInt(1);
        arguments.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeInt(1);
        extras.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 7);
    }

    @Override
    public final void transferChunk(String packageName, Bundle arguments, Bundle extras, ChunkTransferredCallback callback) throws RemoteException {
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        payload.writeInt(1);
        arguments.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeInt(1);
        extras.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 6);
    }

    @Override
    public final void cancelDownload(String packageName, Bundle arguments, SyncPacksCallback callback) throws RemoteException {
        // Only one Bundle follows the package name here, so the reader expects the callback right
        // after it.
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        payload.writeInt(1);
        arguments.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 5);
    }

    @Override
    public final void removePack(String packageName, Bundle arguments, RemovePackCallback callback) throws RemoteException {
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        payload.writeInt(1);
        arguments.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 10);
    }

    @Override
    public final void getChunkFileDescriptor(String packageName, Bundle arguments, Bundle extras, ChunkFileCallback callback) throws RemoteException {
        // Uses the same two-Bundle layout as getPackExtras and differs only in code 11.
        Parcel payload = this.obtainParcel();
        payload.writeString(packageName);
        payload.writeInt(1);
        arguments.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeInt(1);
        extras.writeToParcel(payload, AssetModuleServiceStub.FLAG_NONE);
        payload.writeStrongBinder(callback);
        this.transact(payload, 11);
    }
}
