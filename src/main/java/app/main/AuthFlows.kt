package app.main

import android.content.Context
import com.priratra.ontap.AppApplication

/** Ends the session, resets analytics and opens MainActivity on the sign-in again. */
suspend fun logoutUser(application: AppApplication, context: Context) =
    LogoutUserCoroutine(application, context).run()

/** Hands the cached auth token and status flows to the application's receivers. */
suspend fun registerAuthFlows(application: AppApplication) = RegisterAuthFlowsCoroutine(application).run()
