/*
 * A no-argument callback with no result; ClearSyncStageAction implements it to clear the sync
 * stage.
 */
package sync5

fun interface ClearSyncStageCallback {
    operator fun invoke()
}
