package app.zendesk2

import api.ZendeskApi
import api.ZendeskJwtCall
import app.result2.handleResult
import app.result2.safeApiCall
import contactus.JwtFailureHandler
import contactus.JwtSuccessHandler
import dispatch2.DispatcherProvider

/**
 * Use-case for retrieving JWT tokens.
 */
class ZendeskRetrieveJwtUseCase(private val repository: ZendeskApi) {
    suspend fun retrieveJWT(
        onSuccess: JwtSuccessHandler,
        onFailure: JwtFailureHandler,
    ) {
        // Dispatchers are fetched on every call and handed to the call object.
        val dispatchers = DispatcherProvider.provide()
        val result =
            safeApiCall(
                ZendeskJwtCall(
                    repository,
                    dispatchers,
                ),
            )
        // Exactly one handler runs. A null result or any thrown error reaches onFailure as text.
        result.handleResult(
            onSuccess = SuccessJwtCallback(onSuccess),
            error = FailureMessageCallback(onFailure),
        )
    }
}
