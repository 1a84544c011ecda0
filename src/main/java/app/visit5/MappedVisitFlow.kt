/*
 * Turns a flow of nullable visit models into a flow of Visit lists. For each upstream emission it
 * drops the nulls, computes distances against the fetch criteria, sets per-visit display flags,
 * and forwards the list downstream. The view model's selectedVisit is shared state that this
 * collector both writes and reads. For that reason, the selection step has to run before the flag
 * loop.
 */
package app.visit5

import app.features3.VisitFeature
import app.visit2.VisitModel
import app.visit3.Visit
import app.visit3.VisitFetchCriteria
import app.visitrules.VisitRules
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedVisitFlow(
    private val source: Flow<List<VisitModel?>>,
    private val viewModel: VisitViewModel,
    private val fetchCriteria: VisitFetchCriteria
) : Flow<List<Visit>> {

    override suspend fun collect(collector: FlowCollector<List<Visit>>) {
        source.collect(VisitCollector(collector, viewModel, fetchCriteria))
    }

    private class VisitCollector(
        private val collector: FlowCollector<List<Visit>>,
        private val viewModel: VisitViewModel,
        private val fetchCriteria: VisitFetchCriteria
    ) : FlowCollector<List<VisitModel?>> {

        override suspend fun emit(value: List<VisitModel?>) {
            val transformed = viewModel.setVisitLocationUseCase.computeDistances(value.filterNotNull(), fetchCriteria)
            val searching = fetchCriteria.term.isNullOrEmpty()

            // When the term is null or empty, the selection resets to the first selectable visit,
            // or to null if no visit is selectable.
            if (searching) {
                viewModel.selectedVisit = transformed.firstOrNull { VisitRules.isSelectable(it) }
            }

            for (visit in transformed) {
                val selected = viewModel.selectedVisit
                visit.isSelected = selected != null && selected.id != visit.id
                // When VISIT_JUSTIFICATION is off, no visit is expanded.
                visit.isExpanded = if (viewModel.featureFlags.isFeatureEnabled(VisitFeature.VISIT_JUSTIFICATION)) {
                    selected?.let { it.id == visit.id && it.canBeJustified } ?: true
                } else {
                    false
                }
                visit.isSynced = VisitRules.isInspectable(visit) &&
                    VisitRules.isCompleted(visit) &&
                    viewModel.featureFlags.isFeatureEnabled(VisitFeature.RED_FLAGS_ICON)
            }

            collector.emit(transformed)
        }
    }
}
