/*
 * Visit kinds, each with an analytics label, parcelled by constant name so that VisitTypeCreator
 * can restore them with valueOf.
 */
package app.visit2

import android.os.Parcel
import android.os.Parcelable

enum class VisitType(val visitTypeToAnalytics: String) : Parcelable {
    PLANNED("Planned"),
    UNPLANNED("Unplanned"),
    QUICK("Quick");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisitType> = VisitTypeCreator()

        val UNPLANNED_GROUP = listOf(UNPLANNED, QUICK)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(name)
    }
}
