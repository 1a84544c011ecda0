/*
 * Holds one visit as a flat record of strings, numbers and nullable coordinates, which the
 * mapper's toModel turns into a VisitModel.
 */
package visit

/**
 * Only visitId and sectorId are var, so they can be reassigned on an instance; the trailing fields
 * have defaults, letting callers omit justification, task-count and reopen data.
 */
data class VisitEntity(
    val id: String,
    var visitId: String?,
    val bdrId: String,
    val accountId: String,
    val deliveryCenterId: String,
    var sectorId: String?,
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
    val isSynced: Boolean,
    val canJustify: Boolean = true,
    val justificationLatitude: Double? = null,
    val justificationLongitude: Double? = null,
    val isJustificationGPSCompliant: Boolean? = null,
    val justificationDateTime: String? = null,
    val routeFinishJustification: String? = null,
    val countTotalTasks: Int = 0,
    val canBeReopened: Boolean = false,
    val isReopened: Boolean = false
)
