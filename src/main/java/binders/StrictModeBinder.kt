package binders

import android.os.StrictMode

/**
 * Built by StrictModeInitializer at start: turns StrictMode's checks on for the main thread and
 * the VM, reporting violations to the log.
 */
internal class StrictModeBinder {

    init {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
    }
}
