/*
 * Carries order id, request type and entry point between Android components as a Parcelable, with
 * value equality over those three strings.
 */
package app.order.model

import android.os.Parcel
import android.os.Parcelable

class OrderConfig(
    val orderId: String = "",
    val requestType: String = "",
    val entryPoint: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderConfig) return false
        if (orderId != other.orderId) return false
        if (requestType != other.requestType) return false
        if (entryPoint != other.entryPoint) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + requestType.hashCode()
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderConfig(orderId=$orderId, requestType=$requestType, entryPoint=$entryPoint)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(requestType)
        parcel.writeString(entryPoint)
    }

    override fun describeContents(): Int {
        // Zero because no file descriptors are written.
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<OrderConfig> {
        override fun createFromParcel(parcel: Parcel): OrderConfig {
            return OrderConfig(parcel)
        }

        override fun newArray(size: Int): Array<OrderConfig?> {
            return arrayOfNulls(size)
        }
    }
}
