/*
 * Drives MSAL through an AuthClient. Login and refresh build request parameters from its scopes
 * and authority, start the request and suspend on an AuthCallback until MSAL calls back. Both run
 * on the IO dispatcher. Logout and the login check work on the app's cached account list.
 */
package auth

import android.app.Activity
import app.auth.result.AuthResult
import app.coroutine.NetworkStateMonitor
import app.result.Failure
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.Prompt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class AuthProviderImpl(
    private val authClient: AuthClient,
    private val networkHelper: NetworkStateMonitor
) : AuthProvider {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Refresh returns a failure at once when there is no connection or no cached account.
     * Otherwise it requests a silent token with forceRefresh set, so a cached token is not simply
     * returned.
     */
    override suspend fun refreshToken(): AuthResult = withContext(ioDispatcher) {
        if (!networkHelper.isConnected()) {
            return@withContext AuthResult.Failure(Failure.WrappedFailure(Exception("connection is not available to refresh token")))
        }

        // Only the first cached account is refreshed, and any other signed-in accounts are left as
        // they are.
        val account = authClient.clientApp.accounts.firstOrNull()
            ?: return@withContext AuthResult.Failure(Failure.ExceptionFailure(Exception("no account to refresh")))

        suspendCoroutine<AuthResult> { cont ->
            val parameters = AcquireTokenSilentParameters.Builder()
                .withScopes(authClient.scopes)
                .fromAuthority(authClient.authority)
                .forAccount(account)
                .forceRefresh(true)
                .withCallback(AuthCallback(cont))
                .build()

            authClient.clientApp.acquireTokenSilentAsync(parameters)
        }
    }


    override suspend fun login(
        activity: Activity
    ): AuthResult = withContext(ioDispatcher) {
        // Prompt.LOGIN makes the interactive flow ask for credentials. The coroutine stays
        // suspended until AuthCallback resumes it.
        suspendCoroutine { cont ->

            val parameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(activity)
                .withScopes(authClient.scopes)
                .withPrompt(Prompt.LOGIN)
                .fromAuthority(authClient.authority)
                .withCallback(AuthCallback(cont))
                .build()

            authClient.clientApp.acquireToken(parameters)

        }
    }

    /**
     * Removes every cached account. The outcome of each removal is not observed here.
     */
    override fun logout() {
        authClient.clientApp.accounts.forEach { account ->
            authClient.clientApp.removeAccount(account)
        }
    }

    override fun isLoggedIn(): Boolean {
        // Logged in means at least one account is cached, whether or not its token is still valid.
        return authClient.clientApp.accounts.isNotEmpty()
    }

}
