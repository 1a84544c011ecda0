package modules;

import java.util.List;

import reports.ReportStore;

import utils.AliasSpanPair;
import utils.Lazy;
import utils.LazyKt;

public final class ModuleRegistry {
    public static final Lazy moduleList;

    public static final Lazy reportStore;

    static {
        // Lazy delegate
        moduleList = (Lazy) LazyKt.lazy(ModuleListSupplier.INSTANCE);
        // Neither factory runs until the matching getter first reads the lazy value.
        reportStore = (Lazy) LazyKt.lazy(ReportModuleSupplier.INSTANCE);
    }

    /**
     * Returns a new CrashPreferences instance built from the pair's first and second values.
     * @param pair A Pair whose first element is a String.
     * @return A new CrashPreferences instance.
     */
    public static CrashPreferences createCrashPreferences(AliasSpanPair pair) {
        // pair.first must be a String, otherwise this cast throws ClassCastException.
        String str = (String) pair.first;
        return new CrashPreferences(str, pair.second);
    }

    public static final ReportStore getReportStore() {
        // The supplier builds a CrashReportHandler, so this cast holds only while that class is a
        // ReportStore.
        return (ReportStore) reportStore.getValue();
    }

    public static final List getModuleList() {
        return (List) moduleList.getValue();
    }
}
