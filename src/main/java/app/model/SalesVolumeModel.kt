/*
 * Holds one sales-volume KPI: a consumption value plus percentage changes against the previous
 * month and against the same month of the previous year. Each change is exposed both as signed
 * percent text and as a scaled integer, recomputed on every read by the two private helpers. It
 * does not extend KpiModel. It parcels its three strings and three nullable floats with its own
 * 0/1 flag scheme, which SalesVolumeModelCreator reads back in the same order.
 */
package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.FormatUtils
import dashboard.NamedItem
import kotlin.math.roundToInt
import java.util.Locale

@SuppressLint("ParcelCreator")
data class SalesVolumeModel(
  override val id: String,
  override val name: String,
  val order: String,
  val consumption: Float?,
  val percentageCurrentMonthToPreviousMonth: Float?,
  val percentageCurrentMonthToMonthOfPreviousYear: Float?
) : KpiItem, NamedItem {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SalesVolumeModel> = SalesVolumeModelCreator()
  }

  /**
   * This is plain Float.toString and not percent text, so a null consumption gives the string
   * "null".
   */
  override val kpiValue: String get() = consumption.toString()

  val percentageMonthToPreviousMonthString: String
    get() = percentageToString(percentageCurrentMonthToPreviousMonth)

  val percentageMonthToPreviousMonthInteger: Int
    get() = percentageToInt(percentageCurrentMonthToPreviousMonth)

  val percentageMonthToPreviousYearString: String
    get() = percentageToString(percentageCurrentMonthToMonthOfPreviousYear)

  val percentageMonthToPreviousYearInteger: Int
    get() = percentageToInt(percentageCurrentMonthToMonthOfPreviousYear)

  // Ten times the absolute rounded percentage; 95 up to below 100 maps to 950, missing or zero values to 1.
  private fun percentageToInt(percentage: Float?): Int {
    // The 1f only lets rounding run when the value is null; the null check below still returns 1.
    // For example, -12.4 rounds to -12 and gives 120, 97.6 rounds to 98 and gives 950, 0.4 rounds
    // to 0 and gives 1, and 100.2 gives 1000.
    val roundedPercentMonthVsPreviousMonth = (percentage ?: 1f).roundToInt()
    return if (percentage == null || roundedPercentMonthVsPreviousMonth == 0) {
      1
    } else {
      when {
        roundedPercentMonthVsPreviousMonth < 0 ->
          roundedPercentMonthVsPreviousMonth * -10
        roundedPercentMonthVsPreviousMonth in 95 until 100 -> 950
        else -> roundedPercentMonthVsPreviousMonth * 10
      }
    }
  }

  private fun percentageToString(percentage: Float?): String {
    val integerPercentMonthVsPreviousMonth =
      FormatUtils.formatNullableFloat(percentage, Locale.getDefault())
    // The sign comes from the raw float: only strictly positive values get "+", zero and null show
    // unsigned, and a null from FormatUtils.formatNullableFloat shows as 0%.
    return if ((percentage ?: 0f) > 0.0f) {
      "+" + (integerPercentMonthVsPreviousMonth ?: 0).toString() + "%"
    } else {
      (integerPercentMonthVsPreviousMonth ?: 0).toString() + "%"
    }
  }

  override fun describeContents(): Int = 0

  /**
   * The order must match createFromParcel: id, name and order, then a 0/1 flag before each of
   * consumption and the two percentages, with the float written only after a 1.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    out.writeString(order)
    if (consumption == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeFloat(consumption)
    }
    if (percentageCurrentMonthToPreviousMonth == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeFloat(percentageCurrentMonthToPreviousMonth)
    }
    if (percentageCurrentMonthToMonthOfPreviousYear == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeFloat(percentageCurrentMonthToMonthOfPreviousYear)
    }
  }

  class SalesVolumeModelCreator : Parcelable.Creator<SalesVolumeModel> {
    /**
     * The readString()!! calls throw if a string slot holds null; writeToParcel only writes the
     * non-null id, name and order there.
     */
    override fun createFromParcel(parcel: Parcel): SalesVolumeModel = SalesVolumeModel(
      id = parcel.readString()!!,
      name = parcel.readString()!!,
      order = parcel.readString()!!,
      consumption = if (parcel.readInt() == 0) null else parcel.readFloat(),
      percentageCurrentMonthToPreviousMonth = if (parcel.readInt() == 0) null else parcel.readFloat(),
      percentageCurrentMonthToMonthOfPreviousYear = if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun newArray(size: Int): Array<SalesVolumeModel?> = arrayOfNulls(size)
  }
}
