/*
 * Carries the two coins figures sent with the visit-start event, both nullable.
 */
package app.checkin.analytics

data class CheckInCoinsAnalyticsModel(
    val noCoinsTask: Boolean?,
    val totalTasksWithoutCoins: Int?,
)
