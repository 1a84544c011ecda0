/*
 * Holds one survey question and lets it travel between Android components as a Parcelable.
 * writeToParcel and SurveyQuestionModelCreator.createFromParcel must handle the fields in the same
 * order. Each nullable nested value or nullable Int is preceded by a 0/1 presence flag.
 */
package app.survey.task

import android.os.Parcel
import android.os.Parcelable

data class SurveyQuestionModel(
    val id: String,
    val title: String,
    val taskTitle: String,
    val isRequired: Boolean,
    val responseType: AnswerType,
    var options: List<TaskOptionModel>?,
    val taskId: String,
    val accountId: String,
    var step: SurveyQuestionStep? = null,
    var optionId: String? = null,
    var parentMultiple: String? = null,
    val arrangement: Int?
): Parcelable {

    override fun describeContents(): Int { return 0 }

    /**
     * Field order here is the wire format; adding, removing or reordering a write without the
     * matching read in createFromParcel shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(taskTitle)
        writeInt(if (isRequired) 1 else 0)
        // Stored by enum name, so the reader's AnswerType.valueOf throws IllegalArgumentException
        // if the name is not a current constant.
        writeString(responseType.name)
        // A local copy of the mutable property lets the null check smart-cast it for the list
        // writes below.
        val options = options
        if (options == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many TaskOptionModel entries
            // to read; for example, two options write 1, 2, then each option.
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }
        writeString(taskId)
        writeString(accountId)
        if (step == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            step?.writeToParcel(parcel, flags)
        }
        // Nullable strings need no flag because writeString and readString carry null themselves.
        writeString(optionId)
        writeString(parentMultiple)
        if (arrangement == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(arrangement)
        }
    }

    class SurveyQuestionModelCreator: Parcelable.Creator<SurveyQuestionModel> {
        override fun createFromParcel(parcel: Parcel): SurveyQuestionModel = with(parcel) {
            // The !! reads throw if a null was written for a required string, which the non-null
            // constructor parameters rule out.
            SurveyQuestionModel(
                id = readString()!!,
                title = readString()!!,
                taskTitle = readString()!!,
                isRequired = readInt() != 0,
                responseType = AnswerType.valueOf(readString()!!),
                options = if (parcel.readInt() == 0) null else {
                    val size = readInt()
                    val list = ArrayList<TaskOptionModel>(size)
                    repeat(size) { list.add(TaskOptionModel.CREATOR.createFromParcel(parcel)) }
                    list
                },
                taskId = readString()!!,
                accountId = readString()!!,
                step = if (parcel.readInt() == 0) null else {
                    SurveyQuestionStep.CREATOR.createFromParcel(parcel)
                },
                optionId = readString(),
                parentMultiple = readString(),
                arrangement = if (parcel.readInt() == 0) null else {
                    readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<SurveyQuestionModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SurveyQuestionModel> = SurveyQuestionModelCreator()
    }
}
