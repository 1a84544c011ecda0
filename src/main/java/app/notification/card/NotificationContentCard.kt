/*
 * Pairs required card content with an optional anomaly code.
 */
package app.notification.card

data class NotificationContentCard
    (
    val anomalyCodes: AnomalyCode?,
    val contentCard: ContentCard
)
