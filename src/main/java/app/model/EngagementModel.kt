/*
 * KPI model variant for engagement that forwards all five fields unchanged to KpiModel.
 */
package app.model

import android.os.Parcelable

data class EngagementModel(
    override val id: String,
    override val name: String,
    override val order: String,
    override val percentageTarget: Float?,
    override val percentageCurrentMonthToPreviousMonth: Float?
) : KpiModel(
    id, name, order, percentageTarget, percentageCurrentMonthToPreviousMonth
) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KpiModel> = KpiModelCreator(::EngagementModel)
    }
}
