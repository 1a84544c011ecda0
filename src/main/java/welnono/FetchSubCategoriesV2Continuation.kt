/*
 * Calls the WelnoNoApi getSubCategories with a String category id and a Long locale.
 */
package welnono

class FetchSubCategoriesV2Continuation(val dataSource: SubCategoryNetworkDataSourceV2, val categoryId: String, val locale: Long) {

    suspend operator fun invoke() = dataSource.api.getSubCategories(categoryId, locale)
}
