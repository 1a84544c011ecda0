/*
 * Forwards form id, parent field id and locale to getFieldChildren, sending no page, unlike
 * FetchChildrenFieldsContinuation.
 */
package welnono

class FetchChildrenFieldsV2Continuation(
    val dataSource: FieldNetworkDataSourceV2,
    val formId: Long,
    val parentFieldId: Long,
    val locale: String
) {

    suspend operator fun invoke() = dataSource.api.getFieldChildren(formId, parentFieldId, locale)
}
