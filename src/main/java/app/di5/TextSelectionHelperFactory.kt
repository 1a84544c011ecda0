/*
 * Builds a TextSelectionHelper from the AccountRepository binding. Call-site parameters are
 * ignored.
 */
package app.di5

import account.AccountRepository
import app.financial.TextSelectionHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TextSelectionHelperFactory : Function2<Scope, ParametersHolder, TextSelectionHelper> {
    /**
     * The same AccountRepository type also feeds SyncAccountRepositoryFactory and
     * GetAccountByIdUseCaseFactory.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TextSelectionHelper =
        TextSelectionHelper(
            accountRepository = scope.get<AccountRepository>()
        )
}
