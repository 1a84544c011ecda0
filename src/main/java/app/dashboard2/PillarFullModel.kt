/*
 * Extends a pillar with its list of categories and parcels them after the base fields. Writing
 * emits id, name and order, then the categories through ParcelHelper. The creator reads the same
 * three fields, then a category count, then that many CategoryModel entries, so both sides must
 * keep this order.
 */
package app.dashboard2

import android.os.Parcel
import android.os.Parcelable
import app.orders2.ParcelHelper
import app.parcel.ParcelableListReader

data class PillarFullModel(
    override val id: String,
    override val name: String,
    override val order: Int,
    val categories: List<CategoryModel>
) : PillarModel(id, name, order) {

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is PillarFullModel) {
            return false
        }

        return this.id == other.id &&
            this.name == other.name &&
            this.order == other.order &&
            this.categories == other.categories
    }

    /**
     * Hashes by id alone. This stays consistent with equals because equal pillars always share an
     * id.
     */
    override fun hashCode(): Int =
        this.id.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeInt(this.order)

        ParcelHelper.iteratorFor(this.categories, out)
            .forEach { it.writeToParcel(out, flags) }
    }

    override fun toString(): String = "PillarFullModel(id=$id, name=$name, order=$order, categories=$categories)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PillarFullModel> = PillarFullModelCreator()
    }

    class PillarFullModelCreator : Parcelable.Creator<PillarFullModel> {

        override fun createFromParcel(parcel: Parcel): PillarFullModel {
            val id = parcel.readString()
            val name = parcel.readString()
            val order = parcel.readInt()
            // This count is read ahead of the categories, and the list is presized to it.
            val categoriesSize = parcel.readInt()
            val categories = ArrayList<CategoryModel>(categoriesSize)

            // Read the list.
            var read = 0
            // Each call gets the running count and a batch size of 1 and returns the count
            // reached. The loop ends when that count equals categoriesSize. With zero categories
            // the loop never runs.
            while (read != categoriesSize) {
                read = ParcelableListReader.readIntoList(CategoryModel.CREATOR, parcel, categories, read, 1)
            }

            return PillarFullModel(id!!, name!!, order, categories)
        }

        override fun newArray(size: Int): Array<PillarFullModel?> = arrayOfNulls(size)
    }
}
