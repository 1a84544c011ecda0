/*
 * A selectable answer option that a Parcel can carry: writeToParcel and CREATOR must use the same
 * field order and markers.
 */
package app.survey.task

import android.os.Parcel
import android.os.Parcelable

data class TaskOptionModel(
    val id: String,
    val value: String,
    var isChecked: Boolean = false,
    val relatedSubTask: RelatedSurveyQuestionModel? = null,
    var jumpPosition: Int?,
) : Parcelable {

    /**
     * Writes id, value, the checked flag as 1 or 0, then relatedSubTask and jumpPosition, and
     * createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeInt(if (isChecked) 1 else 0)
        // A 0 or 1 marker comes before each nullable field, so the reader knows whether a payload
        // follows.
        if (relatedSubTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes its own fields here and is read back through
            // RelatedSurveyQuestionModel.CREATOR.
            relatedSubTask.writeToParcel(parcel, flags)
        }
        if (jumpPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // jumpPosition is a var, so it cannot be smart-cast. For example, 3 writes 1 then 3,
            // while null writes only 0.
            parcel.writeInt(jumpPosition!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaskOptionModel> {
            // The marker reads are ordered: the first readInt after the checked flag decides
            // relatedSubTask, and the next decides jumpPosition.
            override fun createFromParcel(parcel: Parcel) = TaskOptionModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else RelatedSurveyQuestionModel.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<TaskOptionModel?> = arrayOfNulls(size)
        }
    }
}
