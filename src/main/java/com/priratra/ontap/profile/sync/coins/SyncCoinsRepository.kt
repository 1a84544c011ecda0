/*
 * Downloads coins from the remote source and saves them locally, inside a default retry wrapper
 * keyed by TAG. A successful result carrying null leaves the stored coins and the last-update time
 * unchanged. A failure is logged and rethrown.
 */
package com.priratra.ontap.profile.sync.coins

import accountlocal.WallClock as Clock
import coins.CoinsRepository
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.SyncEntity
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import pillars.PillarsState

class SyncCoinsRepository(
    private val coinsRepository: CoinsRepository
) : SyncRepository() {

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry(TAG) {
            coinsRepository.getCoinsFromRemote().fold(
                onSuccess = {
                    it?.let {
                        coinsRepository.saveCoins(it)
                        // The timestamp is written only after saveCoins returns, so it marks the
                        // last successful save and not merely the last attempt.
                        coinsRepository.setLastUpdateTime(Clock.now())
                    }
                },
                onFailure = {
                    Logger.e(TAG, "Couldn't get coins account. ExceptionMessage: ${it.message}")
                    throw it
                }
            )
        }
    }

    companion object {
        private const val TAG = "SyncCoinsRepository"
    }
}
