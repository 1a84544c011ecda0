/*
 * A KPI type of three strings that parcels with no header, so MidaLinModel embeds it inline and
 * reads it back by calling this creator directly.
 */
package dashboard

import android.os.Parcel
import android.os.Parcelable

data class KpiTypeModel(
    val id: String,
    val name: String,
    val order: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match KpiTypeModelCreator: id, name, order. No header is written, so MidaLinModel
     * can embed this inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KpiTypeModel> = KpiTypeModelCreator()
    }
}

class KpiTypeModelCreator : Parcelable.Creator<KpiTypeModel> {
    /**
     * Arguments are evaluated in order, so the three reads consume id, name and order as written.
     * A null string throws at !!.
     */
    override fun createFromParcel(parcel: Parcel) = KpiTypeModel(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun newArray(size: Int): Array<KpiTypeModel?> = arrayOfNulls(size)
}
