package app.visit.repository

import app.visit2.VisitModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This filters input visits flow down to the visits that are not synced - Stateless
 *
 * @param source Base flow of Visit Models to filter
 */
internal class NotSyncedVisitsFlow(
    private val source: Flow<List<VisitModel>>
) : Flow<List<VisitModel>> {

    override suspend fun collect(collector: FlowCollector<List<VisitModel>>) {

        // Emits one list per upstream emission, possibly empty, keeping only visits whose
        // isSynced() is false.
        source.collect { list ->
            val result = list.filter { visitModel ->// Independent STATELESS Processing
                 !visitModel.isSynced
            }

            collector.emit(result)
        }
    }

}
