/*
 * Carries the data sent to create a visit: the caller's requestId, the required account and
 * delivery-center ids, status, type and visit date, plus nullable GPS check-in, check-out and
 * justification data.
 */
package app.visit

/**
 * Only challengeIds and the five justification fields default to null, so callers may leave them
 * out; every other parameter must be passed, even when its value is null.
 */
data class BffVisitCreateRequestDto(
    val requestId: Int,
    val visitId: String?,
    val bdrId: String,
    val accountId: String,
    val deliveryCenterId: String,
    val sectorId: String?,
    val priority: Float,
    val status: String,
    val type: String,
    val visitDate: String,

    val isGPSCompliant: Boolean?,
    val checkinLatitude: Double?,
    val checkinLongitude: Double?,
    val checkoutLatitude: Double?,
    val checkoutLongitude: Double?,
    val startDateTime: String?,
    val endDateTime: String?,
    val exceptionReport: String?,
    val challengeIds: List<String>? = null,

    // campos opcionais para justificativa
    val justificationLatitude: Double? = null,
    val justificationLongitude: Double? = null,
    val isJustificationGPSCompliant: Boolean? = null,
    val justificationDateTime: String? = null,
    val routeFinishJustification: String? = null
)
