/*
 * Declares local storage for task overview models, supporting a full read and a wholesale
 * replacement of the stored list.
 */
package datasource.taskoverview

import taskoverview.TaskOverviewModel
import app.state.AnyRoomStateResult as RoomStateResult

interface TaskOverviewLocalDataSource {

    suspend fun selectAll(): List<TaskOverviewModel>

    suspend fun deleteAndInsertAll(list: List<TaskOverviewModel>): RoomStateResult

}
