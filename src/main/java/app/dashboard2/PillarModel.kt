/*
 * Describes a pillar by id, name and order, and parcels those three fields in that order. The
 * properties are open, so PillarFullModel can override them and replace this parcel layout with
 * one that adds categories.
 */
package app.dashboard2

import android.os.Parcel
import android.os.Parcelable

open class PillarModel(
        open val id: String,
        open val name: String,
        open val order: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is PillarModel) {
            return false
        }

        return this.id == other.id && this.name == other.name && this.order == other.order
    }

    /**
     * Only id feeds the hash, which matches equals because equal pillars share an id.
     */
    override fun hashCode(): Int =
            this.id.hashCode()

    /**
     * The order must match PillarModelCreator, which reads two strings and then an int; a null
     * string throws there.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(order)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PillarModel> = PillarModelCreator()
    }

    class PillarModelCreator : Parcelable.Creator<PillarModel> {
        override fun createFromParcel(parcel: Parcel): PillarModel = PillarModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<PillarModel?> = arrayOfNulls(size)
    }
}
