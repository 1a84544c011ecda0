/*
 * Holds a suggestion's title and futurePoints and makes it Parcelable by hand. writeToParcel
 * writes title then futurePoints, and the private creator exposed as CREATOR reads them back in
 * that same order.
 */
package app.rewards2

import android.os.Parcel
import android.os.Parcelable

data class RedemptionSuggestionModel(val title :String, val futurePoints: Int) :Parcelable {
    override fun describeContents() :Int {
        return 0
    }

    override fun writeToParcel(out :Parcel, flags :Int) {
        out.writeString(title)
        out.writeInt(futurePoints)
    }

    override fun toString() :String {
        return "RedemptionSuggestionModel(title=$title, futurePoints=$futurePoints)"
    }

    private class RedemptionSuggestionCreator :Parcelable.Creator<RedemptionSuggestionModel> {
        override fun newArray(size: Int): Array<RedemptionSuggestionModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads fields in the order writeToParcel wrote them; a null title read back throws
         * through the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): RedemptionSuggestionModel {
            return RedemptionSuggestionModel(
                parcel.readString()!!,
                parcel.readInt()
            )
        }
    }


    companion object {
        @JvmField val CREATOR :Parcelable.Creator<RedemptionSuggestionModel> = RedemptionSuggestionCreator()

    }
}
