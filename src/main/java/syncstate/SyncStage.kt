package syncstate

/**
 * The stage of the last sync, as SaveSyncStageUseCase stores it and SyncStageSupplier reads it
 * back (the stage string).
 */
enum class SyncStage(val stage: String) {
    IN_PROGRESS("IN_PROGRESS"),
    SUCCESS("SUCCESS"),
    USER_IN_THE_ROUTE("USER_IN_THE_ROUTE"),
    PARTIAL_SUCCESS("PARTIAL_SUCCESS"),
    ERROR("ERROR"),
}
