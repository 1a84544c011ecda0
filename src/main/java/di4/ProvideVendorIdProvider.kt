package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync5.VendorIdProvider

/**
 * Koin definition creating a VendorIdProvider whose one constructor argument is resolved from the
 * scope by type.
 */
internal object ProvideVendorIdProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        VendorIdProvider(scope.get())
}
