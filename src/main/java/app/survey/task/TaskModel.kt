/*
 * Holds one survey visit task and lets Android pass it between components as a Parcel.
 * writeToParcel writes the fields in declaration order, and CREATOR reads them back in exactly
 * that order, so the two must always change together. Nullable numbers, lists and the optional
 * subtype are preceded by a 0/1 presence flag, and lists also by their size. Enums travel as their
 * constant names, and nested questions and photo sub-tasks are written inline through their own
 * parcel methods.
 */
package app.survey.task

import android.os.Parcel
import android.os.Parcelable
import app.photo.PhotoSubTaskModel

data class TaskModel(
    val id: String,
    val accountId: String,
    val visitId: String,
    val name: String,
    var isAnswered: Boolean = false,
    var executedDate: String = "",
    val startDate: String,
    val endDate: String,
    val taskType: TaskType,
    val category: TaskMainCategory,
    val templateId: String,
    val subTasks: List<SurveyQuestionModel>? = null,
    var isSynced: Boolean = true,
    val irTaskConfigId: String = "",
    var taskStatus: TaskStatus,
    var order: Int? = null,
    val coins: Int? = null,
    var justification: String?,
    var previousJustification: String? = null,
    val photoSubTasks: List<PhotoSubTaskModel>? = null,
    val subType: TaskCategory? = null,
    var isRouteFinished: Boolean = false,
    var photoSubtaskCount: Int = 0,
    val updatedAt: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accountId)
        parcel.writeString(visitId)
        parcel.writeString(name)
        // Booleans are stored as int 1 or 0; on reading, any nonzero value counts as true.
        parcel.writeInt(if (isAnswered) 1 else 0)
        parcel.writeString(executedDate)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // Enums are written by name and restored with valueOf, which throws if the name is not a
        // constant of the current enum.
        parcel.writeString(taskType.name)
        parcel.writeString(category.name)
        parcel.writeString(templateId)
        // A null list writes only a 0 flag; otherwise it writes flag 1, the count, then each
        // question, e.g. two questions give 1, 2, item, item.
        if (subTasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subTasks.size)
            for (item in subTasks) item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSynced) 1 else 0)
        parcel.writeString(irTaskConfigId)
        parcel.writeString(taskStatus.name)
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // order is a mutable property, so Kotlin cannot smart-cast it after the null check;
            // the !! asserts it is non-null.
            parcel.writeInt(order!!)
        }
        if (coins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coins)
        }
        // writeString accepts null, so the two justification strings need no presence flag and are
        // read back as nullable.
        parcel.writeString(justification)
        parcel.writeString(previousJustification)
        if (photoSubTasks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photoSubTasks.size)
            for (item in photoSubTasks) item.writeToParcel(parcel, flags)
        }
        if (subType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subType.name)
        }
        parcel.writeInt(if (isRouteFinished) 1 else 0)
        parcel.writeInt(photoSubtaskCount)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskModel> {
        /**
         * Each non-null String field is asserted with !!, so a stream holding null at one of those
         * positions throws during reading.
         */
        override fun createFromParcel(parcel: Parcel) = TaskModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            TaskType.valueOf(parcel.readString()!!),
            TaskMainCategory.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                // The size is read only after a nonzero flag, and each nested CREATOR must consume
                // exactly what its writeToParcel produced, or every later field is misread.
                val size = parcel.readInt()
                val list = ArrayList<SurveyQuestionModel>(size)
                for (i in 0 until size) {
                    list.add(SurveyQuestionModel.CREATOR.createFromParcel(parcel))
                }
                list
            } else null,
            parcel.readInt() != 0,
            parcel.readString()!!,
            TaskStatus.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PhotoSubTaskModel>(size)
                for (i in 0 until size) {
                    list.add(PhotoSubTaskModel.CREATOR.createFromParcel(parcel))
                }
                list
            } else null,
            if (parcel.readInt() != 0) TaskCategory.valueOf(parcel.readString()!!) else null,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!
        )

        /**
         * Returns an empty array of the requested length, with every slot null, as
         * Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<TaskModel>(size)
    }
}
