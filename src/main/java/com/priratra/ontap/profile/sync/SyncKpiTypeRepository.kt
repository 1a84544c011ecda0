/*
 * Downloads KPI types inside the default retry wrapper and replaces the stored list with them, but
 * only while the variable compensation sync flag is on. A failed fetch is logged, and its
 * exception is rethrown so the wrapper sees the failure.
 */
package com.priratra.ontap.profile.sync

import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.sync.model.entity.SyncEntity
import app.featureflags.FeatureFlags
import app.features3.ProfileFeature
import app.kpitype2.KpiTypeRepository
import sync.repository.SyncRepository
import ontap.sync.retry.syncWithDefaultRetry
import pillars.PillarsState

class SyncKpiTypeRepository(
    private val repository: KpiTypeRepository,
    private val featureFlags: FeatureFlags
) : SyncRepository() {

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry(TAG) {
            // With the flag off the block returns at once, and nothing is fetched or changed.
            if (!featureFlags.isFeatureEnabled(ProfileFeature.VARIABLE_COMPENSATION_SYNC_FEATURE_FLAG)) {
                return@syncWithDefaultRetry
            }
            val kpiTypesResponse = repository.getKpiTypesFromRemote()

            if (kpiTypesResponse.isSuccess) {
                // A success holding null leaves the stored types as they are.
                kpiTypesResponse.getOrNull()?.let { kpiTypeList ->
                    repository.replaceKpiTypes(kpiTypeList)
                }
            } else {
                Logger.e(
                    TAG,
                    "Couldn't get KpiType. ExceptionMessage: ${kpiTypesResponse.exceptionOrNull()?.message}"
                )
                // Rethrowing passes the failure up to syncWithDefaultRetry after it has been
                // logged.
                kpiTypesResponse.exceptionOrNull()?.let { throw it }
            }
        }
    }

    companion object {
        private const val TAG = "SyncKpiTypeRepository"
    }
}
