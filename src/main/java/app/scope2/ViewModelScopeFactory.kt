package app.scope2

import androidx.lifecycle.ViewModel
import org.koin.core.Koin
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal class ViewModelScopeFactory(private val owner: ViewModel) :
    (Koin) -> Scope {

    /**
     * Creates the scope with the ViewModel as its source object and links it to no parent.
     */
    override fun invoke(koin: Koin): Scope {
        return koin.createScope(
            owner.getScopeId(),
            TypeQualifier(owner::class),
            owner
        )
    }
}
