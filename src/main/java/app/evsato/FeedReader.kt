/*
 * Declares a suspending read-only source that returns every justification option at once.
 */
package app.evsato

import app.endroute.model.EndRouteJustificationOption

interface FeedReader {
    suspend fun getAll(): List<EndRouteJustificationOption>
}
