package app.midalin.listeners

import com.priratra.ontap.sync.model.entity.getSyncFlexibleKpisRepository

internal suspend fun FlexibleKpiViewModel.triggerSync() {
    val repository = getSyncFlexibleKpisRepository()

    // No progress callback is passed, so observers only see the final success flag.
    val result = syncManager.runSync(repository, progressCallback = null)

    syncSuccessLiveData.value = result.isSuccess
}
