package app.evnenor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Mirrors DordeRiaKpisModel plus kpiType, which here is never null, unlike threshold.
 */
@Parcelize
data class DordeRiaKpisWithTypeModel(
    val typeName: String,
    val subKpis: List<DordeRiaSubKpisModel>,
    val weightPercent: Float,
    val achievement: Float,
    val goal: Float,
    val threshold: Float?,
    val actualAchievement: Float,
    val achievedPercent: Float,
    val kpiType: String,
) : Parcelable
