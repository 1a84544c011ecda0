/*
 * Calls getFieldsForContentType with content type name, locale, page and page size, the only paged
 * V2 field call.
 */
package welnono

class FetchFieldsV2Continuation(
    val dataSource: FieldNetworkDataSourceV2,
    val contentTypeName: String,
    val locale: String,
    val page: Long,
    val pageSize: Long
) {

    suspend operator fun invoke() = dataSource.api.getFieldsForContentType(contentTypeName, locale, page, pageSize)
}
