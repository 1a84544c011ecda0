package app.sync.error

import retrofit2.HttpException

/**
 * Reads a sync failure's kind from the exception a sync step threw: the backend's HTTP status
 * for Retrofit's HttpException, the carried error for a SyncException.
 */
object SyncErrorMapper {

    @JvmStatic
    fun map(throwable: Throwable?): SyncError? = when (throwable) {
        null -> null
        is SyncException -> throwable.syncError
        is HttpException -> when (throwable.code()) {
            401 -> SyncError.UNAUTHORIZED
            404 -> SyncError.NOT_FOUND
            503 -> SyncError.SERVER_UNAVAILABLE
            else -> SyncError.UNKNOWN
        }
        else -> SyncError.UNKNOWN
    }
}
