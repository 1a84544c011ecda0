/*
 * Fetches a JWT via safeApiCall, then hands onSuccess the token string or onFailure the error
 * cause's text.
 */
package app.zendesk2

import api.ZendeskApi
import app.result2.handleResult
import app.result2.safeApiCall
import contactus.JwtFailureHandler
import contactus.JwtSuccessHandler

/**
 * Use-case for retrieving JWT tokens.
 */
class ZendeskRetrieveJwtUseCase(private val repository: ZendeskApi) {
    suspend fun retrieveJWT(
        onSuccess: JwtSuccessHandler,
        onFailure: JwtFailureHandler,
    ) {
        // A null response also becomes Fail, while cancellation is rethrown.
        val result = safeApiCall { repository.service.retrieveJwt() }
        result.handleResult(
            onSuccess = SuccessJwtCallback(onSuccess),
            error = FailureMessageCallback(onFailure),
        )
    }
}
