/*
 * Builds a SelneDorViewModel for Koin, resolving each of its twelve collaborators from the scope
 * by type, and ignores the parameters.
 */
package app.di4

import app.ui.visit.SelneDorViewModel
import app.navigation.flow.VisitFlowType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val NumericAnswerViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    SelneDorViewModel(
        getVisitToJustifyUseCase = scope.get(),
        getSelneDorOptions = scope.get(),
        updateJustifiedVisitUseCase = scope.get(),
        syncManager = scope.get(),
        selneDorUpdateRepository = scope.get(),
        selneDorAnalyticsEvents = scope.get(),
        saveSelneDorAnswerUseCase = scope.get(),
        clearUnfinishedVisitJustificationsUseCase = scope.get(),
        getSelneDorUseCase = scope.get(),
        flowManager = scope.get(named(VisitFlowType.VISIT_JUSTIFICATION)),
        featureFlags = scope.get(),
        updateTaskToJustifiedByVisitIdAndTaskSubType = scope.get()
    )
}
