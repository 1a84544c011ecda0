/*
 * Builds GetAccountByIdUseCaseImpl from the AccountRepository binding. The factory object is
 * internal, so only code in its own module can register it.
 */
package app.di5

import account.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import galribex.usecase.GetAccountByIdUseCaseImpl

internal object GetAccountByIdUseCaseFactory: Function2<Scope, ParametersHolder, GetAccountByIdUseCaseImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetAccountByIdUseCaseImpl =
        GetAccountByIdUseCaseImpl(
            accountRepository = scope.get<AccountRepository>()
        )
}
