/*
 * Declares a binder interface for asset pack work: starting downloads, reading pack extras and
 * session states, transferring and opening chunks, and cancelling and removing packs. Each call
 * takes the caller's package name, Bundle arguments and a callback binder. Results come back
 * through that callback, not as return values, and any call may throw RemoteException.
 */
package app.playcore.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import oblanex.ChunkFileCallback;
import oblanex.ChunkTransferredCallback;
import oblanex.ModuleCompletedCallback;
import oblanex.NoResultCallback;
import oblanex.RemovePackCallback;
import oblanex.SessionFailedCallback;
import oblanex.SyncPacksCallback;

import java.util.ArrayList;

public interface AssetModuleService extends IInterface {
    void startDownloadPacks(String packageName, ArrayList<Bundle> bundles, Bundle extras, NoResultCallback callback) throws RemoteException;

    void getPackExtras(String packageName, Bundle bundle, Bundle extras, SessionFailedCallback callback) throws RemoteException;

    void getSessionStates(String packageName, Bundle bundle, Bundle sessionIds, ModuleCompletedCallback callback) throws RemoteException;

    void transferChunk(String packageName, Bundle arguments, Bundle extras, ChunkTransferredCallback callback) throws RemoteException;

    /**
     * Takes a single Bundle and no extras, unlike the four-argument calls.
     */
    void cancelDownload(String packageName, Bundle sessionId, SyncPacksCallback callback) throws RemoteException;

    void removePack(String packageName, Bundle arguments, RemovePackCallback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle arguments, Bundle extras, ChunkFileCallback callback) throws RemoteException;
}
