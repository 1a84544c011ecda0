package com.priratra.ontap.instabug.listener

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.j
import apicall.ApiCallRunnable
import executor.AppExecutor
import app.featureflags.FeatureFlags
import reportcallback.ReportCreatedCallback
import reporthandler.ReportCreatedHandlerUpdate

class InstabugReportCreationListener(
    private val featureFlags: FeatureFlags
) {
    private var reportText = ""
    private val lifecycleObserver = object : j {
        override fun h(owner: LifecycleOwner) {
            // Builds the handler without a callback, unlike the hook below, which passes one that
            // points back to this listener.
            val handlerUpdate = ReportCreatedHandlerUpdate(null)
            AppExecutor.getExecutor("API-executor").execute(ApiCallRunnable(handlerUpdate))
        }

        override fun j(owner: LifecycleOwner) {
            // This update carries a callback bound to this listener, so it holds a reference to
            // it.
            val handlerUpdate = ReportCreatedHandlerUpdate(
                ReportCreatedCallback(
                    this@InstabugReportCreationListener
                )
            )
            AppExecutor.getExecutor("API-executor").execute(ApiCallRunnable(handlerUpdate))
        }

        override fun i(owner: LifecycleOwner) {
            owner.lifecycle.c(this)
        }
    }
}
