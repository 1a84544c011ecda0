/*
 * Marks where a question sits in a survey's run and parcels itself as its constant name. The
 * writer and SurveyQuestionStepCreator must stay symmetric: the name written here is turned back
 * into the constant there.
 */
package app.survey.task

import android.os.Parcel
import android.os.Parcelable

enum class SurveyQuestionStep: Parcelable {
    FIRST,
    ONGOING,
    LAST;

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }

    class SurveyQuestionStepCreator: Parcelable.Creator<SurveyQuestionStep> {
        override fun createFromParcel(parcel: Parcel): SurveyQuestionStep =
            SurveyQuestionStep.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SurveyQuestionStep?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SurveyQuestionStep> = SurveyQuestionStepCreator()
    }
}
