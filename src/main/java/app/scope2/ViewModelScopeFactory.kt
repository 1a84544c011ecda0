package app.scope2

import a2.d_2
import androidx.lifecycle.y_2
import di.scope.c_2
import org.koin.core.scope.Scope as i_2

/**
 * Builds a scope keyed on the owner, which is also attached as its source.
 */
internal class ViewModelScopeFactory(private val owner: y_2) :
    (c_2) -> i_2 {

    override fun invoke(koin: c_2): i_2 {
        return koin.a(
            d_2.c(owner),
            om0.c_2(owner::class),
            owner
        )
    }
}
