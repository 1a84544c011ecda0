/*
 * Keeps the locally stored option list. Reads map each stored row to a model with toModel. A
 * replace maps the models to entities, runs the DAO's delete-and-insert, and turns a check of that
 * result into a RoomStateResult.
 */
package app.peldalor

import app.justification.toModel
import app.state.AnyRoomStateResult as RoomStateResult
import app.room.utils.handleRoomStateReturn
import app.room.utils.isThereErrorOnDeleteAndInsertAll
import app.melrerio.MelreRioOption
import app.melrerio.datasource.MelreRioOptionLocalDataSource
import app.melrerio.toEntity
import com.priratra.ontap.datasource.melrerio.dao.MelreRioOptionDao

class MelreRioOptionLocalDataSourceImpl(
    private val dao: MelreRioOptionDao,
) : MelreRioOptionLocalDataSource {
    override suspend fun getMelreRioOptions(): List<MelreRioOption> {
        return dao.selectAllMelreRioOptions().map { it.toModel() }
    }

    override suspend fun deleteAndInsertAll(list: List<MelreRioOption>): RoomStateResult {
        val mapList = list.map { it.toEntity() }
        // The result is built from true when isThereErrorOnDeleteAndInsertAll finds no error in
        // the DAO result checked against the input list.
        return handleRoomStateReturn(!isThereErrorOnDeleteAndInsertAll(
            "MelreRioOptionLocalDataSource",
            dao.deleteAndInsertAll(mapList),
            list,
        ))
    }
}
