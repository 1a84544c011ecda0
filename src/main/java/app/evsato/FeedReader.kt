package app.evsato

import java.io.Serializable

interface FeedReader {
    /**
     * Typed only as Serializable, so callers must cast to the concrete type.
     */
    suspend fun getAll(): Serializable
}
