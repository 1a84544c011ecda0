/*
 * Holds one KPI's target percentage and its change against the previous month, turns them into
 * rounded percent text, and moves them through an Android Parcel. writeToParcel writes the three
 * strings first, then each nullable float as an int flag followed by the float only when the flag
 * is 1. KpiModelCreator reads the fields in that same order. It takes a constructor reference, so
 * a subclass can reuse it and get its own type back.
 */
package app.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import dashboard.NamedItem
import kotlin.math.roundToInt
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@SuppressLint("ParcelCreator")
open class KpiModel(
  override val id: String,
  override val name: String,
  open val order: String,
  open val percentageTarget: Float?,
  open val percentageCurrentMonthToPreviousMonth: Float?
) : KpiItem, NamedItem {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<KpiModel> = KpiModelCreator(::KpiModel)

    private const val MONTH_SUBTRACTION_TIMES = 1L
  }

  /**
   * Goes through the open percentageTargetString, so overriding that method also changes kpiValue.
   */
  override val kpiValue: String get() = percentageTargetString()

  fun previousMonthName(): String {
    // Month.minus wraps around the year, so in January this yields December. The month comes from
    // the system clock and default time zone at the moment of the call.
    val previousMonth = LocalDate.now().month.minus(MONTH_SUBTRACTION_TIMES)
    val monthName = previousMonth.getDisplayName(TextStyle.FULL, Locale.getDefault())

    return "vs $monthName"
  }

  open fun percentageTargetString(): String {
    return roundedPercentageTarget().toString() + "%"
  }

  fun roundedPercentageMonthToPreviousMonthString(): String {
    return roundedPercentageMonthToPrevious().toString() + "%"
  }

  fun roundedPercentageTarget(): Int {
    val target = percentageTarget
    // A null target becomes 0, the same as a real zero. roundToInt rounds ties toward positive
    // infinity, so 12.5 gives 13 and -12.5 gives -12.
    return if (target == null) {
      0
    } else {
      target.roundToInt()
    }
  }

  private fun roundedPercentageMonthToPrevious(): Int {
    val monthToPrevious = percentageCurrentMonthToPreviousMonth
    return if (monthToPrevious == null) {
      0
    } else {
      monthToPrevious.roundToInt()
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    out.writeString(order)
    val target = percentageTarget
    if (target == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeFloat(target)
    }
    val monthToPrevious = percentageCurrentMonthToPreviousMonth
    if (monthToPrevious == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeFloat(monthToPrevious)
    }
  }

  /**
   * Reads the fields in the order writeToParcel wrote them; [create] builds the instance, so each
   * subclass's own CREATOR gives back its own type.
   */
  class KpiModelCreator(
    private val create: (String, String, String, Float?, Float?) -> KpiModel
  ) : Parcelable.Creator<KpiModel> {
    override fun createFromParcel(parcel: Parcel): KpiModel = create(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      if (parcel.readInt() == 0) null else parcel.readFloat(),
      if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun newArray(size: Int): Array<KpiModel?> = arrayOfNulls(size)

  }
}
