/*
 * Switches the shared state registry between active and inactive, and starts a scan of installed
 * packs when it first becomes active. updateActive reads whether the registry has a receiver while
 * holding its lock, then sets the active flag and refreshes registration in a second locked block.
 * If the call activates the registry and no receiver was registered beforehand, a PackScanTask
 * runs on the executor taken from executorSupplier. That task reads this object's storage,
 * sessionProvider and executorSupplier fields.
 */
package oblanex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.playcore.ipc.LazyInstance;
import app.playcore.ipc.PlayCoreLogger;
import listeners.StateListenerRegistry;

public final class AssetPackCoordinator {
    public static final PlayCoreLogger LOG = new PlayCoreLogger("AssetPackManager");
    public final AssetPackStorage storage;
    public final LazyInstance<IPackService> sessionProvider;
    public final OrdersListViewModel stateRegistry;
    public final LazyInstance<Executor> executorSupplier;

    public AssetPackCoordinator(AssetPackStorage assetPackStorage, LazyInstance sessionProvider, OrdersListViewModel ordersListViewModel, LazyInstance executorSupplier) {
        new Handler(Looper.getMainLooper());
        this.storage = assetPackStorage;
        this.sessionProvider = sessionProvider;
        this.stateRegistry = ordersListViewModel;
        this.executorSupplier = executorSupplier;
    }

    public final void updateActive(boolean z) {
        int i;
        StateListenerRegistry registry = this.stateRegistry;
        synchronized (registry) {
            // The receiver state is captured before the flag changes, because updateRegistration
            // in the next block may alter it and the scan decision depends on the earlier state.
            i = registry.receiver != null ? 1 : 0;
        }
        StateListenerRegistry registry1 = this.stateRegistry;
        synchronized (registry1) {
            registry1.active = z;
            registry1.updateRegistration();
        }
        // Scan installed packs only when becoming active without a prior registration.
        if (z && i == 0) {
            this.executorSupplier.get().execute(new PackScanTask(this));
        }
    }
}
