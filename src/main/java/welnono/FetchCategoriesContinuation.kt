/*
 * Calls getCategories on the data source's SupportApi, with no arguments.
 */
package welnono

class FetchCategoriesContinuation(val dataSource: CategoryNetworkDataSource) {

    suspend operator fun invoke() = dataSource.api.getCategories()
}
