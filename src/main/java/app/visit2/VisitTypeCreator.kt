/*
 * Rebuilds a VisitType from the name written by writeToParcel; a null or unknown name throws.
 */
package app.visit2

import android.os.Parcel
import android.os.Parcelable

internal class VisitTypeCreator : Parcelable.Creator<VisitType> {
    override fun createFromParcel(parcel: Parcel): VisitType {
        return VisitType.valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<VisitType?> {
        return arrayOfNulls(size)
    }
}
