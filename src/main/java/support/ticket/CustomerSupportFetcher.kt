/*
 * Picks the source of customer support categories from process-wide cached config. Only when the
 * cached flags entry is a CustomerSupportFlags with order selection on and the cached order
 * configuration has a non-empty order id does it ask the remote repository. Every other case,
 * including a missing entry, goes to the local repository.
 */
package support.ticket

import app.categoryflow.CategoryFlow
import maintenance.Resource
import app.welnono.repository.WelnoNoCategoryRepository
import app.welnono.repository.WelnoNoCategoryRepositoryV2
import config.ConfigCache
import customersupport.CustomerSupportFlags

class CustomerSupportFetcher(
    private val local: WelnoNoCategoryRepository,
    private val remote: WelnoNoCategoryRepositoryV2
) {
    suspend fun fetchConfig(): Resource<CategoryFlow> {
        val flags = ConfigCache.cache["CustomerSupportFlagsKey"]
        return when {
            // The remote call gets the request type and order id from that same order
            // configuration.
            flags is CustomerSupportFlags && flags.orderSelectionEnabled && ConfigCache.orderConfiguration.orderId.isNotEmpty() ->
                ConfigCache.orderConfiguration.run { remote.getCategories(requestType, orderId) }
            else ->
                local.getCategories()
        }
    }
}
