/*
 * Lists the order summary tabs, maps each to its display name, and writes a tab to a parcel by its
 * constant name.
 */
package app.orders5

import android.os.Parcel
import android.os.Parcelable

enum class OrderSummaryType : Parcelable {
    RECENT_ORDERS,
    OUT_FOR_DELIVERY,
    COMPLETED_ORDERS,
    ALL_ORDERS;

    fun toTabName() = when(this){
        RECENT_ORDERS -> "Recent Orders"
        OUT_FOR_DELIVERY -> "Out For Delivery"
        COMPLETED_ORDERS -> "Completed Orders"
        ALL_ORDERS -> "All Orders"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }


    companion object CREATOR : Parcelable.Creator<OrderSummaryType> {
        /**
         * Throws if the parcel holds null or a name with no matching constant, so renaming a
         * constant breaks parcels written before.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<OrderSummaryType>(size)
    }
}
