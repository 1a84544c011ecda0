package authactions

import app.offline.usecase.NoArgAction

/** The refresh token screens' refresh action (BaseRefreshTokenActivity.sendRefreshToken). */
class AuthNoArgAction(private val authManager: AuthManagerUseCase) : NoArgAction {
    override fun invoke() = authManager.refreshNow()
}
