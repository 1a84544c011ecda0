package app.sync3

import app.sync.error.SyncException
import app.sync.error.WrappedSyncException
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.result.SyncInfo
import com.priratra.ontap.sync.model.status.Status
import com.priratra.ontap.sync.model.sync_type.SyncType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import ontap.sync.retry.SyncEntityBatch
import ontap.sync.retry.SyncEntityRecords
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.qualifier.named
import sync.repository.SyncRepository
import pillars.PillarsState

/**
 * Runs the given entities in phases: priority, then regular up, then regular down, then delayed.
 */
class SyncExecutor(
    val syncEntities: List<SyncEntity>,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : KoinComponent {

    /**
     * Resolves the [SyncRepository] registered under the entity tag and runs its up or down sync.
     */
    suspend fun executeEntity(entity: SyncEntity) = try {
        get<SyncRepository>(named(entity.tag)).let { repository ->
            when (entity.syncType) {
                SyncType.UP -> repository.syncUpWithRetry()
                SyncType.DOWN -> repository.syncDownWithRetry(entity)
            }
        }
    } catch (e: NoBeanDefFoundException) {
        // Only a tag with no repository registered is turned into a failed result; any other exception escapes. A null message
        // becomes the text "null".
        PillarsState.Failure(
            entity.tag, SyncException(
                entity, null, entity.syncType, e.message.toString(), null
            )
        )
    }.toSyncInfo(entity)

    /**
     * Starts one job per entity and returns them so the caller can choose to join. ensureActive
     * stops further launches once the producer is cancelled.
     */
    private fun ProducerScope<SyncInfo>.launchSyncEntities(entities: List<SyncEntity>) =
        mutableListOf<Job>().also { jobs ->
            entities.forEach { entity ->
                ensureActive()
                jobs += launch {
                    send(executeEntity(entity))
                }
            }
        }

    /**
     * Each joinAll holds back the next phase until the current one finishes. channelFlow still
     * waits for the unjoined delayed jobs before the flow completes.
     */
    fun executeSync(): Flow<SyncInfo> = channelFlow {
        with(SyncEntityBatch(syncEntities)) {

            /* Get all the non delayed and non priority entities */
            val syncEntityRecords = SyncEntityRecords(
                entities = entities.filter { entity ->
                    entity.isPriority.not() && entity.isDelayed.not()
                })

            /*
             * Execute the priority syncs and wait for all of them to complete.
             */
            launchSyncEntities(entities = entities.filter(SyncEntity::isPriority)).joinAll()

            /*
             * Execute the other non priority and non delayed up syncs concurrently.
             */
            launchSyncEntities(entities = syncEntityRecords.entities.filter { it.syncType == SyncType.UP }).joinAll()

            /*
             * Execute the non priority and non delayed down syncs concurrently.
             */
            launchSyncEntities(entities = syncEntityRecords.entities.filter { it.syncType == SyncType.DOWN }).joinAll()

            /*
             * Launch the delayed syncs without waiting for them.
             */
            launchSyncEntities(entities = entities.filter(SyncEntity::isDelayed))
        }
    }

    /**
     * A CancellationException in a failed result is wrapped so consumers see a sync failure rather
     * than a cancellation signal.
     */
    private fun PillarsState.toSyncInfo(entity: SyncEntity) = when (this) {
        PillarsState.Success, PillarsState.Synced, PillarsState.Skipped, PillarsState.Loading -> SyncInfo(syncEntity = entity, status = Status.SUCCEED)
        is PillarsState.Failure -> SyncInfo(
            syncEntity = entity, status = Status.FAILED, error = throwable.run {
                if (this is CancellationException) WrappedSyncException(this) else this
            })
    }
}
