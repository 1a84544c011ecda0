package app.scope2

import androidx.lifecycle.ViewModel as y_2
import org.koin.core.Koin as c_2
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope as i_2

/**
 * Builds a scope keyed on the owner, which is also attached as its source.
 */
internal class ViewModelScopeFactory(private val owner: y_2) :
    (c_2) -> i_2 {

    override fun invoke(koin: c_2): i_2 {
        return koin.createScope(
            owner.getScopeId(),
            TypeQualifier(owner::class),
            owner
        )
    }
}
