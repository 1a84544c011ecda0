/*
 * Same mapping as MappedVisitFlow: each upstream list of complete visits is re-emitted as a list
 * of VisitModel, converted item by item only when collected.
 */
package app.visit.datasource

import app.visit2.CompleteVisitModel
import app.visit2.VisitModel
import app.visit2.toVisitModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VisitFlow(
    private val upstream: Flow<List<CompleteVisitModel>>
) : Flow<List<VisitModel>> {
    override suspend fun collect(collector: FlowCollector<List<VisitModel>>) {
        upstream.collect { value ->
            collector.emit(value.map { it.toVisitModel() })
        }
    }
}
