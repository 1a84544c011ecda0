package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import sync5.VendorIdProvider

internal object ProvideVendorIdProvider : (Scope, a_2) -> Any {
    /**
     * Resolves the one constructor dependency from the scope; parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        VendorIdProvider(scope.get())
}
