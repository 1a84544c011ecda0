package app.model

import android.os.Parcelable
import androidx.activity.FormatUtils
import java.util.Locale

data class RelevanceModel(
  override val id: String,
  override val name: String,
  override val order: String,
  override val percentageTarget: Float?,
  override val percentageCurrentMonthToPreviousMonth: Float?
) : KpiModel(
  id = id,
  name = name,
  order = order,
  percentageTarget = percentageTarget,
  percentageCurrentMonthToPreviousMonth = percentageCurrentMonthToPreviousMonth
) {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<KpiModel> = KpiModelCreator(::RelevanceModel)
  }

  /**
   * Unlike the base class, the target is not passed through Rounding; its text comes from FormatUtils.formatNullableFloat
   * with the default locale.
   */
  override fun percentageTargetString(): String {
    return FormatUtils.formatNullableFloat(percentageTarget, Locale.getDefault()) + "%"
  }
}
