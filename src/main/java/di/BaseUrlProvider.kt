package di

import nm0.a_2
import qm0.i_2

object BaseUrlProvider : (i_2, a_2) -> String {
    /**
     * A constant value ending in a slash, returned for every resolution.
     */
    override fun invoke(scope: i_2, parameters: a_2): String = "https://services.example/"
}
