package app.midalin.listeners

import com.priratra.ontap.sync.model.entity.getSyncFlexibleKpisRepository

internal suspend fun FlexibleKpiViewModel.triggerSync() {
    val repository = getSyncFlexibleKpisRepository()

    // No notification is passed, so observers only see the final success flag.
    val result = syncManager.runSync(repository, notification = null)

    syncSuccessLiveData.value = result.isSuccess
}
