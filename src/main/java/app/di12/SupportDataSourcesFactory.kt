/*
 * Builds SupportDataSources from WelnoNoFieldRepository and WelnoNoFieldRepositoryV2. Each is
 * resolved first from the scope's bindings, then from ModuleRegistry's global definitions, and
 * error() throws if both lookups miss.
 */
package app.di12

import app.welnono.repository.WelnoNoFieldRepository
import app.welnono.repository.WelnoNoFieldRepositoryV2
import app.registry.ModuleDefinitions
import app.registry.ModuleRegistry
import support.ticket.SupportDataSources

class SupportDataSourcesFactory(@JvmField val scope: ModuleDefinitions) : Function0<SupportDataSources> {
    override fun invoke(): SupportDataSources {
        val dependency =
            (scope.bindings[WelnoNoFieldRepository::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[WelnoNoFieldRepository::class]?.invoke()
                ?: error("Unable to find declaration of type ${WelnoNoFieldRepository::class.qualifiedName}")) as WelnoNoFieldRepository

        // With RepositoryModule as scope, this resolves through its lambda to
        // FieldNetworkDataSourceV2Factory and so over ApiHolder.welnoNoContentTypeApi, while the
        // first repository sits over ApiHolder.formsInterface.
        val dependency2 =
            (scope.bindings[WelnoNoFieldRepositoryV2::class]?.invoke()
                ?: ModuleRegistry.state.definitions()[WelnoNoFieldRepositoryV2::class]?.invoke()
                ?: error("Unable to find declaration of type ${WelnoNoFieldRepositoryV2::class.qualifiedName}")) as WelnoNoFieldRepositoryV2

        return SupportDataSources(
            dependency,
            dependency2
        )
    }
}
