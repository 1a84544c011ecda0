/*
 * One sub-KPI entry; of its fields only threshold may be null.
 */
package dorderia

data class DordeRiaSubKpisDto (
    val subTypeName: String,
    val weightPercent: Float,
    val achievement: Float,
    val goal: Float,
    val threshold: Float?,
    val actualAchievement: Float,
    val achievedPercent: Float
)
