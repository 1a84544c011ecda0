/*
 * Carries a failed sync's entity, mapped error and sync type alongside a message and cause. Both
 * factory paths build it from a SyncInfo: the type comes from the entity, and the raw error
 * becomes the cause.
 */
package app.sync.error

import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.result.SyncInfo
import com.priratra.ontap.sync.model.sync_type.SyncType

class SyncException(
    val syncEntity: SyncEntity?,
    val syncError: SyncError?,
    val syncType: SyncType?,
    message: String,
    cause: Throwable?
) : Exception(message, cause) {

    object ErrorFactory {

        @JvmStatic
        fun create(syncInfo: SyncInfo, message: String): SyncException {
            return SyncException(
                syncInfo.syncEntity,
                SyncErrorMapper.map(syncInfo.error),
                syncInfo.syncEntity?.syncType,
                message,
                syncInfo.error
            )
        }

    }

    companion object {
        const val DEFAULT_CODE = 0

        fun create(syncInfo: SyncInfo, message: String): SyncException = ErrorFactory.create(syncInfo, message)

    }

    /**
     * A missing field prints as null. When an error is present, the syncError line shows the
     * SyncError class name, not the error's details.
     */
    override fun toString(): String {
        return "syncType: ${syncType?.name}\n" +
                "syncEntity: ${syncEntity?.tag}\n" +
                "syncError: ${if (syncError != null) SyncError::class.java.canonicalName else null}\n" +
                "message: $message"
    }
}
