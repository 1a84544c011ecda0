/*
 * Calls getSubCategories on the SupportApi for a single numeric category id.
 */
package welnono

class FetchSubCategoriesContinuation(val dataSource: SubCategoryNetworkDataSource, val categoryId: Long) {

    suspend operator fun invoke() = dataSource.api.getSubCategories(categoryId)
}
