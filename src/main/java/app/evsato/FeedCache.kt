package app.evsato

import app.endroute.EndRouteJustificationOption
import java.io.Serializable

interface FeedCache {
    suspend fun getAll(): Serializable
    /**
     * Replaces the stored contents with items instead of merging them.
     */
    suspend fun deleteAndInsertAll(items: List<EndRouteJustificationOption>)
}
