package authactions

import app.auth2.AuthManagerApi

/** Runs the refresh through the token worker at once. */
class AuthManagerImpl(private val authManager: AuthManagerApi) : AuthManagerUseCase {
    override fun refreshNow() = authManager.resetWorkerInterval()
}
