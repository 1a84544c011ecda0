/*
 * Builds VisitToMarkerInfoUseCase from the Android Context for DataModule's JustificationUpdater
 * single.
 */
package app.di4

import app.visit4.VisitToMarkerInfoUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UnitOfWorkFactory : Function2<Scope, ParametersHolder, VisitToMarkerInfoUseCase> {
    /**
     * androidContext() throws unless the Koin application was started with an Android context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VisitToMarkerInfoUseCase = VisitToMarkerInfoUseCase(
        scope.androidContext(),
    )
}
