/*
 * One sub-KPI's weight, goal and achievement figures; unlike the KPI level, its threshold is never
 * null.
 */
package app.dorderia.entity

data class DordeRiaSubKpisEntity(
    val subTypeName: String,
    val weightPercent: Float,
    val achievement: Float,
    val goal: Float,
    val threshold: Float,
    val actualAchievement: Float,
    val achievedPercent: Float,
)
