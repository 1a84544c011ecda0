/*
 * Turns MSAL's token callback into a suspended coroutine result. Each callback method resumes the
 * held continuation once, mapping cancel, error or success to an AuthResult. On success, the
 * account's claims and the token's data are copied into an AuthToken.
 */
package auth

import app.auth.AuthToken
import app.auth.result.AuthResult
import app.result.Failure
import oblanex.TicketViewHelpers
import com.priratra.ontap.common.log.Logger
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.identity.client.exception.MsalUserCancelException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Each instance wraps the continuation of one suspendCoroutine call, and a continuation may be
 * resumed only once, so one instance serves one token request.
 */
class AuthCallback(
    private val continuation: Continuation<AuthResult>
) : AuthenticationCallback {

    override fun onCancel() {
        val exception = Exception("user has cancelled")
        continuation.resume(AuthResult.Failure(Failure.ExceptionFailure(exception)))
    }

    override fun onError(exception: MsalException?) {
        // UI-required and user-cancel errors become ExceptionFailure, while any other
        // MsalException, or a null one, becomes WrappedFailure.
        val failure = when (exception) {
            is MsalUiRequiredException, is MsalUserCancelException -> {
                Failure.ExceptionFailure(exception)
            }

            else -> {
                Failure.WrappedFailure(
                    exception ?: Exception("null exception")
                )
            }
        }
        continuation.resume(AuthResult.Failure(failure))
    }

    override fun onSuccess(authenticationResult: IAuthenticationResult?) {

        if (authenticationResult == null) {
            val exception = Exception("result is null")
            continuation.resume(AuthResult.Failure(Failure.ExceptionFailure(exception)))
            return
        }

        // A null claims map is logged and treated as empty, so each lookup below falls back to "".
        val claims: Map<String, Any?> = authenticationResult.account.claims ?: run {
            Logger.e("Claims are missing from authentication")
            emptyMap()
        }
        val bdrId = claims.getOrDefault("extension_BdrId", "") as String
        val countryCode = claims.getOrDefault("country", "") as String
        val vendorCode = claims.getOrDefault("extension_VendorId", "") as String

        // The expiry is stored as epoch milliseconds, taken from the result's expiresOn Date.
        val authToken = AuthToken(
            userId = bdrId,
            country = TicketViewHelpers.findCountryByCode(countryCode),
            vendorId = vendorCode,
            accessToken = authenticationResult.accessToken,
            accessTokenExpirationTime = authenticationResult.expiresOn.time
        )

        continuation.resume(AuthResult.DailyCoinsDto(authToken))
    }
}
