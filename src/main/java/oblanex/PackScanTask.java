/*
 * Scans the pack directories in storage, builds pack information for each pack found, and sends
 * that information to the pack service through startDownload. A directory counts as a pack only if
 * storage resolves a path for its name and that path contains an "assets" directory. Directories
 * that fail either check are dropped, and only a missing assets directory is logged. After the
 * scan, getPackInfo is called once for each pack found. Two listeners are then attached to the
 * returned task: InstalledPacksCallback, bound to the same storage, for success, and
 * SyncFailureListener for failure. Both run on executors taken from the coordinator's
 * executorSupplier.
 */
package oblanex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;

import app.helpers.SyncFailureListener;
import app.playcore.ipc.LazyInstance;
import app.playcore.ipc.PlayCoreLogger;
import tasks.FailureListenerEntry;
import tasks.PendingTask;
import tasks.SuccessListenerEntry;

public final class PackScanTask implements Runnable {
    public final AssetPackCoordinator coordinator;

    public PackScanTask(AssetPackCoordinator assetPackCoordinator) {
        this.coordinator = assetPackCoordinator;
    }

    @Override
    public final void run() {
        AssetPackCoordinator coordinator = this.coordinator;
        IPackService packService = coordinator.sessionProvider.get();
        AssetPackStorage assetPackStorage2 = coordinator.storage;
        HashMap packInfoByName = new HashMap<>();
        PlayCoreLogger playCoreLogger = AssetPackStorage.LOG;
        // Holds each valid pack's location keyed by directory name. Only the keys are used after
        // the loop.
        HashMap hashMap = new HashMap<>();
        try {
            for (File file : (ArrayList<File>) assetPackStorage2.getPackDirectories()) {
                String packPath = assetPackStorage2.getPackPath(file.getName());
                AssetPackLocation packLocation;
                if (packPath != null) {
                    File assetsDir = new File(packPath, "assets");
                    if (assetsDir.isDirectory()) {
                        // getCanonicalPath can throw IOException, and that exception ends the
                        // whole scan through the catch below.
                        String canonicalPath = assetsDir.getCanonicalPath();
                        int i = AssetPackLocationBase.flag;
                        packLocation = new AssetPackLocation(0, packPath, canonicalPath);
                    } else {
                        playCoreLogger.error("Failed to find assets directory: %s", assetsDir);
                        packLocation = null;
                    }
                } else {
                    packLocation = null;
                }
                if (packLocation != null) {
                    hashMap.put(file.getName(), packLocation);
                }
            }
        } catch (IOException e) {
            // An IOException stops the scan at the directory that caused it. Packs found before
            // that point are still reported.
            playCoreLogger.error("Could not process directory while scanning installed packs: %s", e);
        }
        for (String str : (Set<String>) hashMap.keySet()) {
            packInfoByName.put(str, assetPackStorage2.getPackInfo(str));
        }
        // If no pack qualified, startDownload still runs, with an empty map.
        PendingTask startDownload = packService.startDownload(packInfoByName);
        LazyInstance<Executor> executorSupplier = coordinator.executorSupplier;
        Executor executor = executorSupplier.get();
        InstalledPacksCallback installedPacksCallback = new InstalledPacksCallback(assetPackStorage2);
        SuccessListenerEntry successEntry = new SuccessListenerEntry<>(executor, installedPacksCallback);
        startDownload.listenerQueue.add(successEntry);
        // notifyListeners follows each addition to the listener queue, and the same happens for
        // the failure entry below.
        startDownload.notifyListeners();
        Executor failureExecutor = executorSupplier.get();
        SyncFailureListener failureListener = SyncFailureListener.INSTANCE;
        FailureListenerEntry failureEntry = new FailureListenerEntry<>(failureExecutor, failureListener);
        startDownload.listenerQueue.add(failureEntry);
        startDownload.notifyListeners();
    }
}
