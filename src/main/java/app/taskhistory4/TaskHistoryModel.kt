/*
 * Holds an account's task history, made up of three counts and three lists of entries, and moves
 * it through a Parcel. writeToParcel emits the scalar fields first, then each list as a size
 * followed by its items. TaskHistoryModelCreator reads everything back in that order and delegates
 * each item to ItemValdaTroModel.CREATOR. The counts are stored apart from the lists, and nothing
 * here checks that they match the list sizes.
 */
package app.taskhistory4

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import dashboard.NamedItem

/**
 * The app presentation model task history.
 */
data class TaskHistoryModel(
    val accountId: String,
    val openTasksCount: Int,
    val effectiveTasksCount: Int,
    val nonEffectiveTasksCount: Int,
    val openTasks: List<ItemValdaTroModel>,
    val effectiveTasks: List<ItemValdaTroModel>,
    val nonEffectiveTasks: List<ItemValdaTroModel>
): NamedItem, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(accountId)
            writeInt(openTasksCount)
            writeInt(effectiveTasksCount)
            writeInt(nonEffectiveTasksCount)
            // Each list is written as its size followed by its items
            writeInt(openTasks.size)
            // Items are written inline, with no class name or null marker, so readTasks must read
            // exactly size items through ItemValdaTroModel.CREATOR.
            for (openTask in openTasks) openTask.writeToParcel(dest, flags)
            writeInt(effectiveTasks.size)
            for (effectiveTask in effectiveTasks) effectiveTask.writeToParcel(dest, flags)
            writeInt(nonEffectiveTasks.size)
            for (nonEffectiveTask in nonEffectiveTasks) nonEffectiveTask.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class TaskHistoryModelCreator : Parcelable.Creator<TaskHistoryModel> {
        /**
         * The three readTasks calls must stay in open, effective, non-effective order to match the
         * writes. Each call consumes its own size prefix.
         */
        override fun createFromParcel(parcel: Parcel): TaskHistoryModel =
            TaskHistoryModel(
                accountId = parcel.readString()!!,
                openTasksCount = parcel.readInt(),
                effectiveTasksCount = parcel.readInt(),
                nonEffectiveTasksCount = parcel.readInt(),
                openTasks = readTasks(parcel),
                effectiveTasks = readTasks(parcel),
                nonEffectiveTasks = readTasks(parcel)
            )

        /**
         * Reads one size prefix and then exactly that many items. A prefix of 3 consumes three
         * complete entry records before the next list's prefix is read. A prefix of 0 yields an
         * empty list.
         */
        private fun readTasks(parcel: Parcel): List<ItemValdaTroModel> {
            val size = parcel.readInt()
            val tasks = ArrayList<ItemValdaTroModel>(size)
            repeat(size) { tasks.add(ItemValdaTroModel.CREATOR.createFromParcel(parcel)) }
            return tasks
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TaskHistoryModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so Android can find this Parcelable's creator.
         */
        @JvmField
        @SuppressLint("ParcelCreator")
        val CREATOR: Parcelable.Creator<TaskHistoryModel> = TaskHistoryModelCreator()
    }
}
