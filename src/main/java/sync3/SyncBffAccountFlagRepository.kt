/*
 * Sync-down step, run inside syncWithDefaultRetry, that fetches flags for the cached account and
 * the current date string, replaces the stored flags, and then notifies the flags-imported
 * listener.
 */
package sync3

import androidx.room.DateUtils
import app.sollalio.AccountFlagRepository
import auth.cache.AuthCache
import app.bff.repository.BffRepository
import pillars.PillarsState
import app.sync6.FlagsImportedListener
import com.priratra.ontap.sync.model.entity.SyncEntity
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import java.time.Instant

class SyncBffAccountFlagRepository(
    private val bffRepository: BffRepository,
    private val accountFlagRepository: AccountFlagRepository,
    private val authCache: AuthCache,
    private val flagsImportedEventManager: FlagsImportedListener
) : SyncRepository() {
    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState = syncWithDefaultRetry("SyncBffAccountFlagRepository") {
        val accountId = authCache.accountId()
        val account = DateUtils.currentDateString()
        val list = bffRepository.api.getSollaLio(accountId, account)
        // Clearing before inserting drops any stored flag that is missing from the fresh list.
        accountFlagRepository.deleteAll()
        accountFlagRepository.insertAll(list)
        val lastTimeAccountFlagSync = Instant.now().toEpochMilli()
        accountFlagRepository.deleteById(lastTimeAccountFlagSync)
        // Runs last, only after the writes above return, and passes the same list that was stored.
        flagsImportedEventManager.onFlagsUpdated(list)
    }
}
