/*
 * Koin definition creating a CountryCodeProvider whose single constructor argument is resolved by
 * type from the scope.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync5.CountryCodeProvider

internal object ProvideCountryCodeProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        CountryCodeProvider(scope.get())
}
