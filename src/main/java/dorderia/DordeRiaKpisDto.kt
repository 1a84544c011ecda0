/*
 * Describes one KPI with its weight, goal, achievement and percentages; subKpis and threshold may
 * be null.
 */
package dorderia

data class DordeRiaKpisDto (
    val typeName: String,
    val subKpis: List<DordeRiaSubKpisDto>?,
    val weightPercent: Float,
    val achievement: Float,
    val goal: Float,
    val threshold: Float?,
    val actualAchievement: Float,
    val achievedPercent: Float
)
