/*
 * A category of MidaLinModel items sent through a Parcel. The writer stores three strings and a
 * count, then each item's fields inline. The creator mirrors that order, calling MidaLinModel's
 * creator directly because the stream holds no class tags.
 */
package dashboard

import android.os.Parcel
import android.os.Parcelable

data class CategoryPocKpisModel(
    val id: String,
    val name: String,
    val order: String,
    val metadata: List<MidaLinModel>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(order)
        // The reader uses this count to know how many items follow, so it must precede them; zero
        // writes no items.
        dest.writeInt(metadata.size)
        for (item in metadata) {
            // Items are written inline with no class tag, so only MidaLinModel's creator can read
            // them back. They must be read in the same order.
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryPocKpisModel> = CategoryPocKpisModelCreator()
    }
}

class CategoryPocKpisModelCreator : Parcelable.Creator<CategoryPocKpisModel> {
    override fun createFromParcel(parcel: Parcel): CategoryPocKpisModel {
        // The !! throws if any of the three strings arrives as null.
        val id = parcel.readString()!!
        val name = parcel.readString()!!
        val order = parcel.readString()!!
        val metadataLength = parcel.readInt()
        val metadata = ArrayList<MidaLinModel>(metadataLength)
        repeat(metadataLength) {
            // This calls the creator directly rather than readParcelable, matching the tagless
            // inline write above.
            metadata.add(MidaLinModel.CREATOR.createFromParcel(parcel))
        }

        return CategoryPocKpisModel(
            id,
            name,
            order,
            metadata,
        )
    }

    override fun newArray(size: Int): Array<CategoryPocKpisModel?> = arrayOfNulls(size)
}
