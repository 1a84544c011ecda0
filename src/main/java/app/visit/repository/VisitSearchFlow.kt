package app.visit.repository

import app.visit2.VisitModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * This filters input visits flow based on the query - Stateless
 *
 * @param source Base flow of Visit Models to filter
 * @param locale Used to lower-case the account display id and name before matching them against the query
 * @param query The search string to match
 */
internal class VisitSearchFlow(
    private val source: Flow<List<VisitModel>>,
    private val locale: Locale,
    private val query: String
) : Flow<List<VisitModel>> {

    override suspend fun collect(collector: FlowCollector<List<VisitModel>>) {

        // Each upstream list produces exactly one filtered emission, even when nothing matches,
        // and keeps the source order.
        source.collect { list: List<VisitModel> ->
            val result = list.filter { visitModel ->// Independent STATELESS Processing
                val displayId = visitModel.account?.displayId()
                // A visit matches if its lower-cased display id or name contains the query. Null
                // or empty fields never match. An empty query matches any visit with a non-empty
                // id or name.
                val name = visitModel.account?.name
                (
                        (!displayId.isNullOrEmpty() && displayId.lowercase(locale).contains(query))
                                ||
                                (!name.isNullOrEmpty() && name.lowercase(locale).contains(query))
                        )
            }

            collector.emit(result)
        }
    }

}
