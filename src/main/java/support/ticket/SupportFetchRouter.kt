package support.ticket

import app.welnono.repository.WelnoNoSubCategoryRepository
import app.welnono.repository.WelnoNoSubCategoryRepositoryV2
import config.ConfigCache
import customersupport.CustomerSupportFlags

class SupportFetchRouter(
    private val local: WelnoNoSubCategoryRepository,
    private val remote: WelnoNoSubCategoryRepositoryV2
) {
    /**
     * The return type is Any?, so callers must cast according to which source answered.
     */
    suspend fun fetch(key: Long): Any? {
        val flags = ConfigCache.cache["CustomerSupportFlagsKey"]
        return when {
            // This is the same routing rule as CustomerSupportFetcher, so keep both in step.
            flags is CustomerSupportFlags && flags.orderSelectionEnabled && ConfigCache.orderConfiguration.orderId.isNotEmpty() ->
                remote.getSubCategories(key, "")
            else ->
                local.getSubCategories(key)
        }
    }
}
