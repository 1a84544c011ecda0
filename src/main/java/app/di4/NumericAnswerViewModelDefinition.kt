package app.di4

import app.ui.visit.SelneDorViewModel
import app.navigation.flow.VisitFlowType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Every argument is resolved by type except navigationFlowManager, which needs the
 * VISIT_JUSTIFICATION qualifier to pick the right flow. Named arguments make the order irrelevant.
 */
val NumericAnswerViewModelDefinition = { scope: Scope, _: ParametersHolder ->
    SelneDorViewModel(
        visitById = scope.get(),
        jobListSource = scope.get(),
        visitActionApplier = scope.get(),
        syncManager = scope.get(),
        elapsedDurationSource = scope.get(),
        selneDorEvents = scope.get(),
        justificationAnswerSaver = scope.get(),
        callback = scope.get(),
        justificationLookup = scope.get(),
        navigationFlowManager = scope.get(named(VisitFlowType.VISIT_JUSTIFICATION)),
        featureFlags = scope.get(),
        melreRioSaver = scope.get()
    )
}
