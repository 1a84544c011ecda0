package di

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope as i_2

object BaseUrlProvider : (i_2, a_2) -> String {
    /**
     * A constant value ending in a slash, returned for every resolution.
     */
    override fun invoke(scope: i_2, parameters: a_2): String = "https://services.example/"
}
