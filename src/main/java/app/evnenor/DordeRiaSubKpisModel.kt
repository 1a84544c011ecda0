/*
 * Holds one sub-KPI's name, weight, achievement, goal, threshold and percentages. It copies itself
 * through a Parcel by hand as one string followed by six floats. createFromParcel reads them back
 * in the same order, so the two methods must change together.
 */
package app.evnenor

import android.os.Parcel
import android.os.Parcelable

data class DordeRiaSubKpisModel(
    val subTypeName: String,
    val weightPercent: Float,
    val achievement: Float,
    val goal: Float,
    val threshold: Float,
    val actualAchievement: Float,
    val achievedPercent: Float
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(subTypeName)
            writeFloat(weightPercent)
            writeFloat(achievement)
            writeFloat(goal)
            writeFloat(threshold)
            writeFloat(actualAchievement)
            writeFloat(achievedPercent)
        }
    }

    companion object CREATOR : Parcelable.Creator<DordeRiaSubKpisModel> {
        override fun createFromParcel(parcel: Parcel): DordeRiaSubKpisModel {
            // The six floats are read by position only, so swapping two arguments here, such as
            // goal and threshold, exchanges their values with no error.
            return DordeRiaSubKpisModel(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<DordeRiaSubKpisModel?> {
            return arrayOfNulls(size)
        }
    }
}
