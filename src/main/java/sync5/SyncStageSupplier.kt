/*
 * A function interface that returns the sync stage string; SyncStageProvider implements it.
 */
package sync5

fun interface SyncStageSupplier {
    operator fun invoke(): String
}
