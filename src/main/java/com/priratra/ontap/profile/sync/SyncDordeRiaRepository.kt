/*
 * Pulls variable compensation records into local storage when a feature flag allows it, inside
 * syncWithDefaultRetry. A successful fetch is inserted and then older entries are pruned, while a
 * failure is logged and rethrown.
 */
package com.priratra.ontap.profile.sync

import accountlocal.WallClock as Clock
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.SyncEntity
import compensation.DordeRiaUseCase
import app.featureflags.FeatureFlags
import app.features3.ProfileFeature
import ontap.sync.retry.syncWithDefaultRetry
import pillars.PillarsState
import sync.repository.SyncRepository

class SyncDordeRiaRepository(
    private val repository: DordeRiaUseCase,
    private val featureFlags: FeatureFlags
): SyncRepository() {

    companion object {}

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry("SyncDordeRiaRepository") {

            // When the flag is off the block returns early, so nothing is fetched, inserted or
            // deleted.
            if (! featureFlags.isFeatureEnabled(ProfileFeature.VARIABLE_COMPENSATION_SYNC_FEATURE_FLAG)) return@syncWithDefaultRetry

            repository.fetchVariableCompensations().onSuccess {
                repository.insertVariableCompensations(it)
                // Pruning runs only after a successful fetch and insert, so stored data is left as
                // is when the fetch fails.
                repository.deleteBefore(Clock.now())
            }.onFailure { ex ->
                Logger.e("SyncDordeRiaRepository", "Couldn't get DordeRia. ExceptionMessage: ${ex.message}")
                // Rethrowing sends the failure out of the block to syncWithDefaultRetry instead of
                // ending inside onFailure.
                throw ex
            }
        }
    }
}
