/*
 * Holds an account's rewards summary and serializes it to a Parcel by hand. writeToParcel writes
 * scalars and size-prefixed nested lists in field order, marking the two nullable fields with a
 * 0/1 flag. RewardsModelCreator, exposed as CREATOR, must read the same sequence, so any field
 * change needs matching edits on both sides, and in hashCode and toString.
 */
package app.rewards2

import android.os.Parcel
import android.os.Parcelable
import dashboard.NamedItem
import kotlinx.parcelize.parcelableCreator

data class RewardsModel(
    val accountId: String,
    val actualPoints: Int?,
    val startDate: String,
    val listOfRecentRedemptions: List<RecentRedemptionModel>,
    val completedChallenges: Int,
    val earnedPointsOfCompletedChallenges: Int,
    val listOfCompletedChallenges: List<CompletedChallengeModel>,
    val listOfRedemptionSuggestions: List<RedemptionSuggestionModel>,
    val listOfOpenChallenges: List<OpenChallengeModel>? = null
) :NamedItem {
    override fun describeContents() :Int {
        return 0
    }

    override fun writeToParcel(out :Parcel, flags :Int) {
        out.writeString(accountId)
        // Nullable actualPoints is written as a flag int: 0 alone for null, or 1 followed by the
        // value, so 250 becomes 1, 250.
        if ( actualPoints == null)
            out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(actualPoints)
            }
        out.writeString(startDate)

        // Each list is written as its size followed by each item's own parcel data, so an empty
        // list writes just 0; readModelList reads this shape back.
        out.writeInt(listOfRecentRedemptions.size)
        for (item in listOfRecentRedemptions) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(completedChallenges)
        out.writeInt(earnedPointsOfCompletedChallenges)
        out.writeInt(listOfCompletedChallenges.size)
        for (item in listOfCompletedChallenges) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(listOfRedemptionSuggestions.size)
        for (item in listOfRedemptionSuggestions) {
            item.writeToParcel(out, flags)
        }
        // The nullable open-challenge list gets a presence flag before its size, so null writes 0
        // while an empty list writes 1, 0, keeping null and empty distinct after unparceling.
        if ( listOfOpenChallenges == null)
            out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(listOfOpenChallenges.size)
                for (item in listOfOpenChallenges) {
                    item.writeToParcel(out, flags)
                }
            }
    }

    /**
     * Combines every property with the multiplier 31 in declaration order, using 0 for null
     * nullable fields; lists contribute their content-based hashCode.
     */
    override fun hashCode() :Int {
        var result = accountId.hashCode()
        result = result * 31 + (actualPoints?.hashCode() ?: 0)
        result = result * 31 + startDate.hashCode()
        result = result * 31 + listOfRecentRedemptions.hashCode()
        result = result * 31 + completedChallenges.hashCode()
        result = result * 31 + earnedPointsOfCompletedChallenges.hashCode()
        result = result * 31 + listOfCompletedChallenges.hashCode()
        result = result * 31 + listOfRedemptionSuggestions.hashCode()
        result = result * 31 + (listOfOpenChallenges?.hashCode() ?: 0)
        return result
    }

    override fun toString() :String {
        return "RewardsModel(accountId=" + accountId +
                ", actualPoints=" + actualPoints +
                ", startDate=" + startDate +
                ", listOfRecentRedemptions=" + listOfRecentRedemptions +
                ", completedChallenges=" + completedChallenges +
                ", earnedPointsOfCompletedChallenges=" + earnedPointsOfCompletedChallenges +
                ", listOfCompletedChallenges=" + listOfCompletedChallenges +
                ", listOfRedemptionSuggestions=" + listOfRedemptionSuggestions +
                ", listOfOpenChallenges=" + listOfOpenChallenges +
                ")"
    }

    private class RewardsModelCreator :Parcelable.Creator<RewardsModel> {
        override fun newArray(size: Int): Array<RewardsModel?> {
            return arrayOfNulls(size)
        }

        // Reads a size-prefixed list of parcelables
        private fun <T> readModelList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
            // Reads the count first, presizes the list, then calls the creator once per element,
            // so a size of 0 yields an empty list without consuming more of the parcel.
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            var i = 0
            while (i != size) {
                list.add(creator.createFromParcel(parcel))
                i++
            }
            return list
        }

        /**
         * Reads in exactly writeToParcel's order: the two flag ints decide whether actualPoints
         * and listOfOpenChallenges are read or left null, and a null string for accountId or
         * startDate throws through the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): RewardsModel {
            return RewardsModel(
                parcel.readString()!!,
                if ( parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                readModelList(parcel, parcelableCreator<RecentRedemptionModel>()),
                parcel.readInt(),
                parcel.readInt(),
                readModelList(parcel, parcelableCreator<CompletedChallengeModel>()),
                readModelList(parcel, parcelableCreator<RedemptionSuggestionModel>()),
                if ( parcel.readInt() == 0) null else readModelList(parcel,
                parcelableCreator<OpenChallengeModel>())
            )
        }
    }


    companion object {
        /**
         * Named CREATOR and marked JvmField so Android's Parcel machinery finds it as a static
         * field on RewardsModel.
         */
        @JvmField val CREATOR :Parcelable.Creator<RewardsModel> = RewardsModelCreator()

    }
}
