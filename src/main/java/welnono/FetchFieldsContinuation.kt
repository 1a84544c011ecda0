/*
 * Calls getSubCategoryFields; FieldNetworkDataSource passes categoryId as formId and subCategoryId
 * as page.
 */
package welnono

class FetchFieldsContinuation(
    val dataSource: FieldNetworkDataSource,
    val formId: Long,
    val page: Long
) {

    suspend operator fun invoke() = dataSource.api.getSubCategoryFields(formId, page)
}
