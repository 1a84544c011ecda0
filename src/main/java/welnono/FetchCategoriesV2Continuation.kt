/*
 * Calls getCategoryFlow; CategoryNetworkDataSourceV2 fills pageNumber with the intent name and
 * locale with the country ISO.
 */
package welnono

class FetchCategoriesV2Continuation(
    val dataSource: CategoryNetworkDataSourceV2,
    val pageNumber: String,
    val locale: String
) {

    suspend operator fun invoke() = dataSource.api.getCategoryFlow(pageNumber, locale)
}
