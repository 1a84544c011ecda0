/*
 * Routes subcategory lookups by the same cached-config rule the category fetcher uses. Order
 * selection must be enabled and a non-empty order id cached. Otherwise the local repository
 * answers with only the key.
 */
package support.ticket

import app.welnono.repository.WelnoNoSubCategoryRepository
import app.welnono.repository.WelnoNoSubCategoryRepositoryV2
import com.dranero.android.crs.model.welnono.SubCategoryList
import config.ConfigCache
import customersupport.CustomerSupportFlags
import maintenance.Resource

class SupportFetchRouter(
    private val local: WelnoNoSubCategoryRepository,
    private val remote: WelnoNoSubCategoryRepositoryV2
) {
    suspend fun fetch(key: Long): Resource<SubCategoryList> {
        val flags = ConfigCache.cache["CustomerSupportFlagsKey"]
        return when {
            // A missing or differently typed flags entry fails the is check and falls to local.
            flags is CustomerSupportFlags && flags.orderSelectionEnabled && ConfigCache.orderConfiguration.orderId.isNotEmpty() ->
                remote.getSubCategories(key, "")
            else ->
                local.getSubCategories(key)
        }
    }
}
