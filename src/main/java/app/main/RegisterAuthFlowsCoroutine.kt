package app.main

import com.priratra.ontap.AppApplication
import d3.c0_2
import app.auth.AuthCache

internal class RegisterAuthFlowsCoroutine(private val application: AppApplication) {
    suspend fun run() {
        // Connects the information flow and then the status flow to the application's collectors.
        c0_2.e((application.authState.value as AuthCache).authInformationFlow(), application.authInformationCollector)
        c0_2.e((application.authState.value as AuthCache).authStatusFlow(), application.authStatusCollector)
    }
}

/** Hands the auth cache's flows to the application's receivers; AppApplication launches it at start. */
internal suspend fun registerAuthFlows(application: AppApplication) = RegisterAuthFlowsCoroutine(application).run()
