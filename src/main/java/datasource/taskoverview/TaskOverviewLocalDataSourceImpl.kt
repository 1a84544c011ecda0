/*
 * Implements local task overview storage on a DAO, mapping stored rows to models on read and
 * models to entities on write.
 */
package datasource.taskoverview

import app.room.utils.handleRoomStateReturn
import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.taskoverview2.toModel
import com.priratra.ontap.datasource.taskoverview.dao.TaskOverviewDao
import taskoverview.TaskOverviewModel
import taskoverview.toEntity
import app.state.AnyRoomStateResult as RoomStateResult

class TaskOverviewLocalDataSourceImpl(private val taskOverviewDao: TaskOverviewDao) : TaskOverviewLocalDataSource {

    override suspend fun selectAll(): List<TaskOverviewModel> {
        val dtoList = taskOverviewDao.selectAll()
        return dtoList.map {
            it.toModel()
        }
    }

    override suspend fun deleteAndInsertAll(list: List<TaskOverviewModel>): RoomStateResult {
        // Every model is converted to an entity first, so the DAO receives the whole list in a
        // single deleteAndInsert call.
        val result = taskOverviewDao.deleteAndInsert(list.map { it.toEntity() })
        // The DAO result and the original list go to isThereErrorOnDeleteAndInsertAll, tagged with
        // this source's name, and handleRoomStateReturn turns that check into the returned state.
        return handleRoomStateReturn(isThereErrorOnDeleteAndInsertAll("TaskOverviewLocalDataSource", result, list))
    }
}
