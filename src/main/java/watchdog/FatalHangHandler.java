/*
 * Callback that WatchdogManager hands to each hang detector thread it creates. Given a fatal hang,
 * it stores the hang with the application context and then asks the owning manager to flush its
 * cache.
 */
package watchdog;

import app.core.actions.AppContextProvider;

import di.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.FatalHang;

public final class FatalHangHandler extends Lambda implements Function1 {
    public final WatchdogManager owner;

    public FatalHangHandler(WatchdogManager watchdogManager) {
        super(1);
        this.owner = watchdogManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FatalHang fatalHang = (FatalHang) obj;
        // A null argument fails here, before anything is stored.
        Intrinsics.checkNotNullParameter(fatalHang, "fatalHang");
        ServiceLocator core = ServiceLocator.instance;
        ServiceLocator.getFatalHangStore().save(AppContextProvider.getContext(), fatalHang);
        this.owner.flushCache();
        return Unit.INSTANCE;
    }
}
