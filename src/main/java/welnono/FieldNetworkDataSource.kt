/*
 * Wraps the SupportApi field calls in getResponse, building a new continuation for each call and
 * passing arguments by position.
 */
package welnono

import api.SupportApi
import app.network3.BaseNetworkDataSource

class FieldNetworkDataSource(
    val api: SupportApi
) : BaseNetworkDataSource() {

    /**
     * subCategoryId ends up in the continuation's page slot.
     */
    suspend fun fetchFields(categoryId: Long, subCategoryId: Long) =
        getResponse { FetchFieldsContinuation(this, categoryId, subCategoryId)() }

    /**
     * Maps composite id to formId, country ISO to locale, and selected option to page.
     */
    suspend fun fetchChildrenFields(
        compositeFieldQuestionId: Long,
        parentFieldQuestionId: Long,
        countryIso: String,
        selectedOptionId: Long
    ) = getResponse {
        FetchChildrenFieldsContinuation(this, compositeFieldQuestionId, parentFieldQuestionId, countryIso, selectedOptionId)()
    }
}
