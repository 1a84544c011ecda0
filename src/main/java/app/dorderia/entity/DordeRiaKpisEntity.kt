/*
 * One KPI with its weight, goal and achievement figures and its sub-KPI list; its threshold may be
 * null.
 */
package app.dorderia.entity

data class DordeRiaKpisEntity(
    val typeName: String,
    val subKpis: List<DordeRiaSubKpisEntity>,
    val weightPercent: Float,
    val achievement: Float,
    val goal: Float,
    val threshold: Float?,
    val actualAchievement: Float,
    val achievedPercent: Float,
)
