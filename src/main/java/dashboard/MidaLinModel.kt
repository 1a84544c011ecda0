/*
 * A KPI reading of a type and four optional floats, sent through a Parcel. The writer puts the
 * type's strings inline, then a presence flag before each float. The creator reads the same
 * sequence back, so the two must stay in step field by field.
 */
package dashboard

import android.os.Parcel
import android.os.Parcelable

data class MidaLinModel(
    val kpiType: KpiTypeModel,
    val monthKpiValue: Float?,
    val percentageMonthToPreviousMonth: Float?,
    val percentageMonthToMonthOfThePreviousYear: Float?,
    val percentageTargetToMonth: Float?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type's strings go first with no tag, so KpiTypeModel's creator must read them first.
        kpiType.writeToParcel(dest, flags)

        // A flag of 0 means null and no float follows. For example, a null month value with 0.5
        // elsewhere writes 0, then 1, 0.5 three times.
        dest.writeInt(if (monthKpiValue == null) 0 else 1)
        monthKpiValue?.also {
            dest.writeFloat(it)
        }

        dest.writeInt(if (percentageMonthToPreviousMonth == null) 0 else 1)
        percentageMonthToPreviousMonth?.also {
            dest.writeFloat(it)
        }

        dest.writeInt(if (percentageMonthToMonthOfThePreviousYear == null) 0 else 1)
        percentageMonthToMonthOfThePreviousYear?.also {
            dest.writeFloat(it)
        }

        dest.writeInt(if (percentageTargetToMonth == null) 0 else 1)
        percentageTargetToMonth?.also {
            dest.writeFloat(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MidaLinModel> = MidaLinModelCreator()
    }
}

class MidaLinModelCreator : Parcelable.Creator<MidaLinModel> {
    /**
     * Each readInt decides whether a readFloat follows, so the reads consume flags and floats in
     * the written order.
     */
    override fun createFromParcel(parcel: Parcel) = MidaLinModel(
        KpiTypeModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
    )

    override fun newArray(size: Int): Array<MidaLinModel?> = arrayOfNulls(size)
}
