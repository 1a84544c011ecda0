/*
 * Tracks foreground state through the shared AppApplication.initialized flag: onStart sets it when
 * it is clear, and onStop, only when it is set, clears it and calls initialize() on the analytics
 * session.
 */
package com.priratra.ontap.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.segment.AnalyticsSession
import com.priratra.ontap.AppApplication

class AppLifecycleObserver(private val analyticsManager: AnalyticsSession) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (!AppApplication.initialized) {
            AppApplication.initialized = true
            return
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!AppApplication.initialized) return
        AppApplication.initialized = false
        analyticsManager.initialize()
    }

}
