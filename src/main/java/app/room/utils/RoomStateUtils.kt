/*
 * Converts database operation outcomes into success or failure results. handleRoomStateReturn maps
 * a boolean to RoomStateSuccess or Failure. isThereErrorOnDeleteAndInsertAll reads a
 * CoverageTaskSyncResult's deletion and insertion results and logs each failure under the caller's
 * tag.
 */
package app.room.utils

import com.priratra.ontap.common.log.Logger
import app.sync.CoverageTaskSyncResult
import app.state.Failure
import app.state.AnyRoomStateResult as RoomStateResult
import app.state.RoomStateSuccess

const val DATABASE_ERROR_INT = -1

fun handleRoomStateReturn(isSuccess: Boolean): RoomStateResult {
    return if (isSuccess) {
        RoomStateSuccess
    } else {
        Failure
    }
}

fun <T> isThereErrorOnDeleteAndInsertAll(
    tag: String,
    roomState: CoverageTaskSyncResult,
    insertList: List<T>
): Boolean {
    // A failed delete returns true immediately, before any insert is checked. For example, insert
    // results [5, -1, 7] log insertList[1] and return true.
    var errorOnResult = false
    // first check deletion result
    roomState.deletionResult?.let {
        // delete all returns -1 on database error
        if (it == DATABASE_ERROR_INT) {
            Logger.e(tag, "Error deleting data")
            return true
        }
    }

    // check insertion result
    roomState.multipleInsertionResult?.let { multipleInsertion ->
        multipleInsertion.forEachIndexed { index, result ->
            // error on that item insertion
            if (result == -1L) {
                if (!errorOnResult) {
                    errorOnResult = true
                }
                Logger.e(tag, "Error inserting data: ${insertList[index]}")
            }
        }
    } ?: roomState.singleInsertionResult?.let { singleInsertion ->
        if (singleInsertion == -1L) {
            errorOnResult = true
            Logger.e(tag, "Error inserting data")
        }
    }

    return errorOnResult
}
