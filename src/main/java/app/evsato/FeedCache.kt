/*
 * Declares a suspending store of justification options whose writes replace the whole stored list.
 */
package app.evsato

import app.endroute.model.EndRouteJustificationOption

interface FeedCache {
    suspend fun getAll(): List<EndRouteJustificationOption>
    suspend fun deleteAndInsertAll(items: List<EndRouteJustificationOption>)
}
