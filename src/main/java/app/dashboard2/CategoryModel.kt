/*
 * Carries one dashboard category's id, name, order, optional chart type and pillar id. It is
 * Parcelable: writeToParcel writes these five fields in a fixed order, and the creator reads them
 * back in that same order.
 */
package app.dashboard2

import android.os.Parcel
import android.os.Parcelable

data class CategoryModel(
    val id: String,
    val name: String,
    val order: Int,
    val chartType: String?,
    val pillarId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(order)
        out.writeString(chartType)
        out.writeString(pillarId)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CategoryModel> = CategoryCreator()
    }

    class CategoryCreator : Parcelable.Creator<CategoryModel> {

        /**
         * Reads must follow the order used in writeToParcel. Only chartType may come back null; a
         * null for any other string throws here.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)
    }
}
