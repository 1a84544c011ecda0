/*
 * Returns one fixed base URL for BaseUrlModuleDefinition and ignores both scope and parameters.
 */
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BaseUrlProvider : (Scope, ParametersHolder) -> String {
    override fun invoke(scope: Scope, parameters: ParametersHolder): String = "https://services.example/"
}
