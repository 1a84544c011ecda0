/*
 * Wraps a flow of complete visit lists and re-emits each list in order, converted item by item to
 * VisitModel, without buffering or filtering.
 */
package app.visit.datasource

import app.visit2.CompleteVisitModel
import app.visit2.VisitModel
import app.visit2.toVisitModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedVisitFlow(
    private val upstream: Flow<List<CompleteVisitModel>>
) : Flow<List<VisitModel>> {
    override suspend fun collect(collector: FlowCollector<List<VisitModel>>) {
        upstream.collect { value ->
            collector.emit(value.map { it.toVisitModel() })
        }
    }
}
