/*
 * Makes a nested category tree Parcelable: writeToParcel writes fields depth-first, and the
 * private Parcel constructor reads them back in the same order, recursing through CREATOR for each
 * child, so both sides must change together.
 */
package app.cart.model

import android.os.Parcel
import android.os.Parcelable

data class ProductCategoryModel(
    val id: String,
    val name: String,
    val sortOrder: Int?,
    val categories: List<ProductCategoryModel>
) : Parcelable {
    private constructor(source: Parcel) :
        this(
            source.readString()!!,
            source.readString()!!,
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt().let { size ->
                ArrayList<ProductCategoryModel>(size).apply {
                    repeat(size) { add(ProductCategoryModel.CREATOR.createFromParcel(source)) }
                }
            }
        )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(name)
            // A presence flag precedes the optional sort order
            if (sortOrder == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sortOrder)
            }
            writeInt(categories.size)
            categories.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoryModel> = (object : Parcelable.Creator<ProductCategoryModel> {
            override fun createFromParcel(source: Parcel): ProductCategoryModel = ProductCategoryModel(source)
            override fun newArray(size: Int): Array<ProductCategoryModel?> = arrayOfNulls(size)
        })
    }
}
