package ontap.sync.retry

import com.priratra.ontap.sync.model.entity.SyncEntity

/**
 * A list of [SyncEntity].
 */
class SyncEntityBatch(val entities: List<SyncEntity>)
