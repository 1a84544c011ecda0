/*
 * A category whose items are polymorphic NamedItem values, sent through a Parcel. The writer
 * stores three strings and a count, then each item with its class tag, and the creator reads them
 * back in that same order.
 */
package dashboard

import android.os.Parcel
import android.os.Parcelable

data class CategoryMidaLin(
    val id: String,
    val name: String,
    val order: String,
    val metadata: List<NamedItem>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match CategoryMidaLinCreator: three strings, the item count, then each item.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(order)
        dest.writeInt(metadata.size)
        for (item in metadata) {
            // writeParcelable records each item's class before its fields, so items of different
            // NamedItem types in one list can each be rebuilt.
            dest.writeParcelable(item, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryMidaLin> = CategoryMidaLinCreator()
    }
}

class CategoryMidaLinCreator : Parcelable.Creator<CategoryMidaLin> {
    override fun createFromParcel(parcel: Parcel): CategoryMidaLin {
        // A null string in the parcel makes the !! throw, so all three fields must have been
        // written non-null.
        val id = parcel.readString()!!
        val name = parcel.readString()!!
        val order = parcel.readString()!!
        val metadataLength = parcel.readInt()
        val metadata = ArrayList<NamedItem>(metadataLength)
        repeat(metadataLength) {
            // The class loader resolves each item's tagged class; a null item read back throws at
            // the !!.
            metadata.add(parcel.readParcelable(CategoryMidaLin::class.java.classLoader)!!)
        }

        return CategoryMidaLin(
            id,
            name,
            order,
            metadata,
        )
    }

    override fun newArray(size: Int): Array<CategoryMidaLin?> = arrayOfNulls(size)
}
