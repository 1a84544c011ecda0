/*
 * Holds a visit-create result matched to its request by requestId.
 */
package app.visit2

data class BffVisitCreateResponse(
    val requestId: Int,
    val id: String? = null,
    val visitId: String? = null,
    val errorMessage: String? = null,
) {

    /**
     * Needs both a null errorMessage and a non-null visitId; id is not checked.
     */
    fun isSuccess(): Boolean = errorMessage == null && visitId != null

    override fun toString(): String {
        return "BffVisitCreateResponseModel(requestId=$requestId, id=$id, visitId=$visitId, errorMessage=$errorMessage)"
    }
}
