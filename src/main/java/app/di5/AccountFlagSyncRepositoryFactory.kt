/*
 * Builds an AccountFlagSyncRepository from the AccountFlagRepository and FlagsImportedListener
 * bindings, and ignores call-site parameters.
 */
package app.di5

import app.sollalio.AccountFlagRepository
import app.sync6.FlagsImportedListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync.repository.AccountFlagSyncRepository

internal object AccountFlagSyncRepositoryFactory: Function2<Scope, ParametersHolder, AccountFlagSyncRepository> {
    /**
     * The AccountFlagRepository binding fills the accountFlagDao argument, and resolution fails if
     * either binding is missing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountFlagSyncRepository =
        AccountFlagSyncRepository(
            accountFlagDao = scope.get<AccountFlagRepository>(),
            flagsImportedEvents = scope.get<FlagsImportedListener>()
        )
}
