/*
 * Holds the account, visit and data sources for the flexible KPI screen. It exposes the list state
 * and sync result as read-only LiveData backed by public mutable fields, which the extension
 * functions collectStateOfFlexibleKpis and triggerSync write.
 */
package app.midalin.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.visit2.VisitModel
import app.ui.list.BaseItem
import app.usecase2.RewardsSource
import app.usecase2.TimestampProvider
import com.priratra.ontap.datasource.account.model.AccountModel
import poc.analytics.MetricsKpiEvents
import sync2.SyncManager

class FlexibleKpiViewModel(
    val account: AccountModel?,
    val visit: VisitModel?,
    val getFlexibleKpisUseCase: RewardsSource,
    val getLastKpiPerformanceSyncDate: TimestampProvider,
    val syncManager: SyncManager,
    val flexibleKpisEvents: MetricsKpiEvents,
) : ViewModel() {

    val stateLiveData = MutableLiveData<BaseItem>()
    val state: LiveData<BaseItem>
        get() = stateLiveData

    val syncSuccessLiveData = MutableLiveData<Boolean>()
    val syncSuccess: LiveData<Boolean>
        get() = syncSuccessLiveData

    /**
     * Sends the fully-viewed event at most once per view model instance; later calls do nothing
     * because analyticsSent stays true.
     */
    fun trackScreenOpened() {
        if (!analyticsSent) {
            flexibleKpisEvents.trackFlexibleKpiFullyViewed(
                account?.challengeId,
                visit?.visitId
            )
            analyticsSent = true
        }
    }

    private var analyticsSent = false
}
