package app.compensation

/**
 * The variable compensation's "other" row: the KPIs not listed on their own, as one weight and one
 * achievement percentage.
 */
data class OtherKpis(
    val weightPercent: Float,
    val achievement: Float,
    val actualAchievement: Float,
)
