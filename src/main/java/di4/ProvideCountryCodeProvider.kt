package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import sync5.CountryCodeProvider

internal object ProvideCountryCodeProvider : (Scope, a_2) -> Any {
    /**
     * Resolves the provider's one dependency from the scope; parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        CountryCodeProvider(scope.get())
}
