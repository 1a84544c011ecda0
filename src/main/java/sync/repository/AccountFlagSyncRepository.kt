package sync.repository

import app.sollalio.AccountFlagRepository
import app.sync6.FlagsImportedListener
import pillars.PillarsState
import com.priratra.ontap.sync.model.entity.SyncEntity
import java.time.Instant
import ontap.sync.retry.syncWithDefaultRetry

/**
 * Refreshes the stored account flags and notifies listeners.
 *
 * The repository reads all flags, deletes the stored ones, reinserts the read entries, passes the
 * current time to the repository and notifies listeners with the flags.
 */
internal class AccountFlagSyncRepository(
    val accountFlagDao: AccountFlagRepository,
    val flagsImportedEvents: FlagsImportedListener
) : SyncRepository() {

    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState =
        syncWithDefaultRetry(tag = "SyncAccountFlagRepository") {
            // Read first: deleteAll below empties the store, and this list is both reinserted and
            // sent to listeners.
            val sollaLio = accountFlagDao.getAll()
            accountFlagDao.deleteAll()
            accountFlagDao.insertAll(sollaLio)
            val current = Instant.now().toEpochMilli()
            accountFlagDao.deleteById(current)
            // Listeners receive the list read before deletion, not a fresh read.
            flagsImportedEvents.onFlagsUpdated(sollaLio)
        }

}
