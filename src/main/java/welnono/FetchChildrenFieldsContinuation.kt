/*
 * Forwards form id, parent field id, locale and page to getFieldModel in constructor order.
 */
package welnono

class FetchChildrenFieldsContinuation(
    val dataSource: FieldNetworkDataSource,
    val formId: Long,
    val parentFieldId: Long,
    val locale: String,
    val page: Long
) {

    suspend operator fun invoke() = dataSource.api.getFieldModel(formId, parentFieldId, locale, page)
}
