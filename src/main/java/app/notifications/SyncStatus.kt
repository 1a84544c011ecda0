/*
 * Exposes one mutable flag recording whether something has been synced.
 */
package app.notifications

interface SyncStatus {
    var isSynced: Boolean
}
