/*
 * Keeps an Instabug report-submit handler registered only while a lifecycle owner is resumed:
 * lifecycleObserver installs a ReportCreatedCallback bound to this listener on resume and clears
 * it on pause.
 */
package com.priratra.ontap.instabug.listener

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import com.instabug.library.Instabug
import app.featureflags.FeatureFlags
import reportcallback.ReportCreatedCallback

class InstabugReportCreationListener(
    val featureFlags: FeatureFlags
) {
    var reportText = ""
    val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            Instabug.onReportSubmitHandler(null)
        }

        override fun onResume(owner: LifecycleOwner) {
            Instabug.onReportSubmitHandler(
                ReportCreatedCallback(
                    this@InstabugReportCreationListener
                )
            )
        }

        // Detaches itself so the destroyed owner no longer holds the observer.
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }
    }
}
