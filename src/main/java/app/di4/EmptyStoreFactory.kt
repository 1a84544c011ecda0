/*
 * Creates a dependency-free DefaultVisitSorter bound as DataModule's VisitSorter single, so
 * lookups must ask for VisitSorter, not DefaultVisitSorter.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import visits.sorting.DefaultVisitSorter

object EmptyStoreFactory : Function2<Scope, ParametersHolder, DefaultVisitSorter> {
    override fun invoke(scope: Scope, params: ParametersHolder): DefaultVisitSorter = DefaultVisitSorter()
}
