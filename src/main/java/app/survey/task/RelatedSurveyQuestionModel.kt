/*
 * Describes a survey question tied to an option and converts it to and from an Android Parcel by
 * hand. writeToParcel and createFromParcel must handle the same fields in the same order. The
 * nullable options list and step each get a 0/1 int marker.
 */
package app.survey.task

import android.os.Parcel
import android.os.Parcelable

data class RelatedSurveyQuestionModel(
    val id: String,
    val title: String,
    val isRequired: Boolean,
    val responseType: AnswerType,
    val options: List<TaskOptionModel>?,
    val optionId: String,
    var step: SurveyQuestionStep? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(if (isRequired) 1 else 0)
        // Stored by name; createFromParcel turns it back with valueOf, which throws if the name
        // matches no AnswerType constant.
        dest.writeString(responseType.name)

        // Marker 0 means null and 1 comes before the size, so an empty list, written as 1 then 0,
        // stays distinct from null.
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size followed by each option, without per-item null markers
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }

        dest.writeString(optionId)

        if (step == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // As a var property, step cannot be smart-cast after the null check, hence the !!.
            step!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelatedSurveyQuestionModel> = RelatedSurveyQuestionCreator()
    }

    class RelatedSurveyQuestionCreator : Parcelable.Creator<RelatedSurveyQuestionModel> {
        override fun createFromParcel(source: Parcel): RelatedSurveyQuestionModel {
            val id = source.readString()
            val title = source.readString()
            val isRequired = source.readInt() != 0
            val responseType = AnswerType.valueOf(source.readString()!!)
            // A non-zero marker is followed by a count, e.g. 1 then 2 reads two TaskOptionModel
            // records in sequence.
            val options = if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<TaskOptionModel>(size)
                repeat(size) {
                    list.add(TaskOptionModel.CREATOR.createFromParcel(source))
                }
                list
            }
            val optionId = source.readString()
            val step = if (source.readInt() == 0) null
            else SurveyQuestionStep.CREATOR.createFromParcel(source)

            // The !! calls throw if readString returned null for id, title or optionId.
            return RelatedSurveyQuestionModel(
                id = id!!,
                title = title!!,
                isRequired = isRequired,
                responseType = responseType,
                options = options,
                optionId = optionId!!,
                step = step
            )
        }

        override fun newArray(size: Int): Array<RelatedSurveyQuestionModel?> {
            return arrayOfNulls(size)
        }
    }
}
