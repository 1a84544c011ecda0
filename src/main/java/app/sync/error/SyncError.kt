package app.sync.error

/**
 * What made a sync step fail, read from the thrown exception by SyncErrorMapper. The retry
 * strategy gives up on the first three; UNKNOWN is any other failure.
 */
enum class SyncError {
    UNAUTHORIZED,
    NOT_FOUND,
    SERVER_UNAVAILABLE,
    UNKNOWN
}
