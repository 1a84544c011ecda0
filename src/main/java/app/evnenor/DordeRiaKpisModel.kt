/*
 * A parcelable KPI model with a nested sub-KPI list, a nullable threshold and required float
 * metrics.
 */
package app.evnenor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DordeRiaKpisModel(
    val typeName: String,
    val subKpis: List<DordeRiaSubKpisModel>,
    val weightPercent: Float,
    val achievement: Float,
    val goal: Float,
    val threshold: Float?,
    val actualAchievement: Float,
    val achievedPercent: Float
):Parcelable
