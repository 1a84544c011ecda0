package app.main

import com.priratra.ontap.AppApplication
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class RegisterAuthFlowsCoroutine(private val application: AppApplication) {
    suspend fun run() = coroutineScope {
        // Connects the information flow and the status flow to the application's collectors; both
        // flows are shared and never complete, so each is collected in its own coroutine. A logout
        // caches NotAuthenticated again; a repeated status is not handed on, or logouts would loop.
        launch { application.authState.authTokenFlow.collect(application.authInformationReceiver) }
        launch { application.authState.authStatusFlow.distinctUntilChanged().collect(application.authStatusReceiver) }
    }
}
