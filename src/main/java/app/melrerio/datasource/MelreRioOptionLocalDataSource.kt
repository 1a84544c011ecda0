package app.melrerio.datasource

import app.melrerio.MelreRioOption
import app.state.AnyRoomStateResult as RoomStateResult

/** The justification options kept on the device. */
interface MelreRioOptionLocalDataSource {
    suspend fun getMelreRioOptions(): List<MelreRioOption>

    suspend fun deleteAndInsertAll(list: List<MelreRioOption>): RoomStateResult
}
