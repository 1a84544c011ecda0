/*
 * Sends one viewed event for each KPI item in the currently loaded categories. Each event carries
 * the account's id, name and challenge id, which are null when account is null. invoke is not
 * launched as a coroutine, so it runs synchronously on the caller's thread.
 */
package app.midalin.listeners

import app.model.KpiItem
import app.state.SuccessState as Loaded
import com.priratra.ontap.datasource.account.model.AccountModel
import dashboard.CategoryMidaLin

class MidaLinAnalyticsCoroutine(
    private val viewModel: MidaLinViewModel,
    private val account: AccountModel?
) {

    /*
        Log analytics event for all POC KPIs and their respective values
     */

    operator fun invoke() {
        (viewModel.kpiData.value as? Loaded<List<CategoryMidaLin>>)?.result
            ?.forEach { category ->
                category.metadata.forEach { item ->
                    (item as? KpiItem)?.let {
                        // Categories holding 3 and 2 KpiItems give 5 events. Entries that are not
                        // KpiItem give none, and so does a kpiData that is not a success state.
                        viewModel.midaLinViewedEvents.trackMidaLinViewed(
                            pocId = account?.accountId,
                            pocName = account?.name,
                            challengeId = account?.challengeId,
                            midaLinId = it.id,
                            kpiValue = it.kpiValue,
                            kpiName = it.name
                        )
                    }
                }
            }
    }
}
