/*
 * Builds a SyncAccountRepository whose accountRemoteRepository argument is the AccountRepository
 * binding. Call-site parameters are ignored.
 */
package app.di5

import account.AccountRepository
import com.priratra.ontap.galribex.sync.SyncAccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncAccountRepositoryFactory: Function2<Scope, ParametersHolder, SyncAccountRepository> {
    /**
     * Each invoke constructs a new repository.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SyncAccountRepository =
        SyncAccountRepository(
            accountRemoteRepository = scope.get<AccountRepository>()
        )
}
