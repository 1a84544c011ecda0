/*
 * Carries one coverage task between Android components by flattening it into a Parcel: its
 * identity, effectiveness result, category, reward and coverage counts. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so
 * the two must always change together. Enums travel by their name and are rebuilt with valueOf.
 * Each nullable Int or enum field is preceded by a 1/0 presence flag.
 */
package app.coverage

import android.os.Parcel
import android.os.Parcelable
import app.survey.task.Effectiveness
import app.survey.task.TaskCategory
import app.survey.task.TaskMainCategory

data class CoverageTaskModel(
    val taskId : String,
    val name: String,
    val accountId: String,
    val effectivenessResult: Effectiveness,
    val isSponsored: Boolean,
    val category: TaskMainCategory,
    val subType: TaskCategory?,
    val taskDate: String,
    val coins: Int?,
    val coverageTotalExpected: Int?,
    val coverageTotalValidated: Int?,
    val previousScreen: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(name)
        parcel.writeString(accountId)
        parcel.writeString(effectivenessResult.name)
        // The Boolean is written as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isSponsored) 1 else 0)
        parcel.writeString(category.name)
        // A presence flag comes before the optional subtype; 0 means null and no name follows, so
        // the reader must consume the flag before deciding whether to read a string.
        if (subType != null) {
            parcel.writeInt(1)
            parcel.writeString(subType.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(taskDate)
        // For example, coins = 50 writes 1 and then 50, while coins = null writes only 0, which is
        // why each read of these counts depends on the flag read just before it.
        if (coins != null) {
            parcel.writeInt(1)
            parcel.writeInt(coins)
        } else {
            parcel.writeInt(0)
        }
        if (coverageTotalExpected != null) {
            parcel.writeInt(1)
            parcel.writeInt(coverageTotalExpected)
        } else {
            parcel.writeInt(0)
        }
        if (coverageTotalValidated != null) {
            parcel.writeInt(1)
            parcel.writeInt(coverageTotalValidated)
        } else {
            parcel.writeInt(0)
        }
        // previousScreen is written without a flag because writeString accepts null and readString
        // returns it as null.
        parcel.writeString(previousScreen)
    }

    companion object CREATOR: Parcelable.Creator<CoverageTaskModel> {
        /**
         * Required strings are read with !!, so a null in one of those positions throws, and an
         * unknown enum name makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): CoverageTaskModel {
            return CoverageTaskModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Effectiveness.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                TaskMainCategory.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TaskCategory.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoverageTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
