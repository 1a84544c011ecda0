/*
 * Holds one period's goal and achieved amounts, the percentages and two KPI lists, and copies
 * itself through an Android Parcel by hand. writeToParcel writes the scalar fields in a fixed
 * order, then the kpis list with its count in front, then a presence flag and the typed list.
 * createFromParcel reads in exactly that order. Each list item goes through its own Parcelable
 * code.
 */
package app.evnenor

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DordeRiaModel(
    val documentId: String,
    val bdrId: String,
    val period: String,
    val localCurrencySymbol: String,
    val amountGoal: Float,
    val amountAchieved: Float,
    val amountAchievedPercent: Float,
    val vendorId: String,
    val updatedAt: String,
    val updatedBy: String,
    val otherKpiWeightPercent: Float,
    val otherKpiAchievedPercent: Float,
    val otherKpiActualAchievedPercent: Float,
    val kpis: List<DordeRiaKpisModel>,
    var kpisWithType: MutableList<DordeRiaKpisWithTypeModel>? = mutableListOf()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every read in createFromParcel depends on this write order, so one field out of place shifts
     * all the values read after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(documentId)
            writeString(bdrId)
            writeString(period)
            writeString(localCurrencySymbol)
            writeFloat(amountGoal)
            writeFloat(amountAchieved)
            writeFloat(amountAchievedPercent)
            writeString(vendorId)
            writeString(updatedAt)
            writeString(updatedBy)
            writeFloat(otherKpiWeightPercent)
            writeFloat(otherKpiAchievedPercent)
            writeFloat(otherKpiActualAchievedPercent)
            // The reader builds the list with List(count), so the count must come first; an empty
            // list writes only 0.
            writeInt(kpis.size)
            for (kpi in kpis) {
                kpi.writeToParcel(this, flags)
            }
            // A leading 0/1 marks whether the typed list is present
            val typedKpis = kpisWithType
            // kpisWithType is a var, so it is copied to a local first and the null check and the
            // loop see the same list.
            if (typedKpis == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(typedKpis.size)
                for (typedKpi in typedKpis) {
                    typedKpi.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DordeRiaModel> {
        override fun createFromParcel(parcel: Parcel): DordeRiaModel {
            // Each readString is asserted non-null to fill the non-null String fields; a parcel
            // with a different layout throws NullPointerException here.
            return DordeRiaModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                List(parcel.readInt()) { parcelableCreator<DordeRiaKpisModel>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) {
                    // A 0 flag gives back null, not an empty list, so both states survive the
                    // round trip: an empty list writes 1 then 0 and reads back as an empty
                    // MutableList.
                    null
                } else {
                    MutableList(parcel.readInt()) {
                        parcelableCreator<DordeRiaKpisWithTypeModel>().createFromParcel(parcel)
                    }
                }
            )
        }

        /**
         * The Parcelable framework calls this when it needs a typed array of this class.
         */
        override fun newArray(size: Int): Array<DordeRiaModel?> {
            return arrayOfNulls(size)
        }
    }
}
