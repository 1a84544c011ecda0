/*
 * Enumerates the anomaly kinds a NotificationContentCard can be tagged with.
 */
package app.notification.card

enum class AnomalyCode {
    NO_ANOMALY,
    GPS_LOW,
    GPS_OUT_OF_RANGE,
    LOW_QUALITY_VISIT,
    COMPLETE_TASK,
    DATA_NOT_UPDATED,
    HAD_ANOMALY_BUT_ENDED_THE_DAY_WITH_0,
}
