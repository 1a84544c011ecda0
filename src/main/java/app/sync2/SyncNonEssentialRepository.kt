/*
 * Fetches one non-essential model from the BFF API for the current date using the cached access
 * token, then writes each section of it into its own local repository or data source. The write
 * helpers each handle one section, and the retry entry point runs all of them as sibling
 * coroutines once the fetch has returned. Several helpers replace a whole store with the
 * downloaded list and then record a timestamp. The account, order, KPI, ticket and pillar
 * timestamps are taken as the device's current wall-clock time converted to UTC.
 */
package app.sync2

import androidx.room.DateUtils
import app.sollalio.AccountFlagRepository
import auth.cache.AuthCache
import app.bff.BffSyncRepository
import app.coroutine.coroutineScopeWithErrorOnCompletion
import app.state.AnyRoomStateResult as RoomStateResult
import app.state.RoomStateSuccess
import app.model.bff.BffDownNonEssentialModel
import app.profile2.ProfileRepository
import app.profile2.ProfileRepositoryImpl
import app.sync5.BdrIdHandler
import app.sync5.ProfilePhotoRefresher
import app.sync5.UserNameProvider
import app.sync6.FlagsImportedListener
import app.tickets2.TicketLocalDatasource
import app.syvirel.SyviRelRepository
import app.syvirel.SyviRelRepositoryImpl
import app.selnedor.SelneDorRepository
import app.selnedor.SelneDorRepositoryImpl
import bdr2.BdrProfileModel
import com.priratra.ontap.sync.model.entity.SyncEntity
import datasource.categorypockpi.CategoryMidaLinLocalSource
import datasource.taskoverview.TaskOverviewLocalDataSource
import endroute.EndRouteDataSources
import history.TaskHistoryLocalSource
import kotlinx.coroutines.launch
import orders.repository.OrderRepository
import orders.repository.OrderRepositoryImpl
import rewards.repository.RewardsRepositoryApi
import sync.repository.SyncRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import javax.inject.Inject
import ontap.sync.retry.syncWithDefaultRetry

/**
 * Plugs into SyncRepository through syncDownWithRetry. The order, profile, pillar and
 * visit-justification dependencies are injected as concrete implementations and kept only through
 * the interface-typed fields below.
 */
class SyncNonEssentialRepository @Inject constructor(
    private val accountFlagRepository: AccountFlagRepository,
    private val bffRepository: BffSyncRepository,
    private val categoryMidaLinDatasource: CategoryMidaLinLocalSource,
    private val endRouteRepository: EndRouteDataSources,
    orderRepository: OrderRepositoryImpl,
    profileRepository: ProfileRepositoryImpl,
    private val rewardsRepository: RewardsRepositoryApi,
    private val taskHistoryDataSource: TaskHistoryLocalSource,
    private val taskOverviewDataSource: TaskOverviewLocalDataSource,
    private val ticketDatasource: TicketLocalDatasource,
    syviRelRepository: SyviRelRepositoryImpl,
    selneDorRepository: SelneDorRepositoryImpl,
    private val authCache: AuthCache,
    private val flagsImportedEventManager: FlagsImportedListener,
    private val getBdrName: UserNameProvider,
    private val refreshBdrProfilePhoto: ProfilePhotoRefresher,
    private val updateBdrFirebase: BdrIdHandler,
) : SyncRepository() {

    /**
     * The field keeps the injected implementation but exposes only the OrderRepository contract.
     * The three fields after it do the same for their repositories.
     */
    private val orderRepository: OrderRepository = orderRepository
    private val profileRepository: ProfileRepository = profileRepository
    private val syviRelRepository: SyviRelRepository = syviRelRepository
    private val selneDorRepository: SelneDorRepository = selneDorRepository

    private fun verifySaved(isSaved: RoomStateResult, message: String) {
        if(isSaved == RoomStateSuccess) {
            throw Exception("Error saving data to repository $message")
        }
    }

    /**
     * Replaces all stored account flags with the downloaded list. The listener is called only
     * after the delete and insert have returned, so it is handed the same list that was just
     * written.
     */
    private suspend fun syncSollaLio(model: BffDownNonEssentialModel) {
        accountFlagRepository.deleteAll()
        accountFlagRepository.insertAll(model.sollaLio)

        accountFlagRepository.deleteById(Instant.now().toEpochMilli())

        flagsImportedEventManager.onFlagsUpdated(model.sollaLio)
    }

    private suspend fun syncAccountOrders(model: BffDownNonEssentialModel) {
        orderRepository.deleteAndInsertAll(model.accountOrders)

        // Takes local time in the system zone and shifts it to the same instant in UTC. For
        // example, 10:00 on a device set to UTC-3 is stored as 13:00.
        val lastUpdatedAt =
            LocalDateTime.now().atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
        orderRepository.saveLastUpdatedAt(lastUpdatedAt)
    }

    /**
     * Follows the same pattern as the order sync: a full replace, then a UTC wall-clock timestamp.
     */
    private suspend fun syncCategoryPocKpis(model: BffDownNonEssentialModel) {
        categoryMidaLinDatasource.deleteAndInsertAll(model.categoryPocKpis)

        val lastUpdatedAt = LocalDateTime.now().atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()

        categoryMidaLinDatasource.saveLastUpdatedDate(lastUpdatedAt)
    }

    private suspend fun syncTaskHistories(model: BffDownNonEssentialModel) {
        verifySaved(taskHistoryDataSource.deleteAndInsert(model.taskHistories), "TaskHistory")
    }

    /**
     * The task history group goes through the profile repository. Unlike the other stamps, its
     * sync time is stored as epoch milliseconds.
     */
    private suspend fun syncTaskHistoryGroup(model: BffDownNonEssentialModel) {
        profileRepository.saveProfile(model.taskHistoryGroup)
        profileRepository.setLastSyncTime(Instant.now().toEpochMilli())
    }

    private suspend fun syncTaskOverviews(model: BffDownNonEssentialModel) {
        verifySaved(taskOverviewDataSource.deleteAndInsertAll(model.taskOverviews), "TaskOverview")
    }

    /**
     * Replaces all tickets, then stores the UTC-converted current time as their last update.
     */
    private suspend fun syncTickets(model: BffDownNonEssentialModel) {
        ticketDatasource.deleteAndInsertAll(model.tickets)

        val localUpdatedAt = LocalDateTime.now().atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()

        ticketDatasource.saveLastUpdated(localUpdatedAt)
    }

    /**
     * The profile is built and updated only when the account carries a bdrId. The name comes from
     * the injected provider, not from the model.
     */
    private suspend fun syncBdrProfile(model: BffDownNonEssentialModel) {
        model.userAccount.bdrId?.let { bdrId ->
            val bdrProfile = BdrProfileModel(
                bdrId,
                getBdrName(),
                model.userAccount.photo,
                model.userAccount.photoContentType,
                model.userAccount.thirdPartyBdr,
            )
            profileRepository.updateProfile(bdrProfile)
        }

        // This block runs whether or not bdrId was present. Both services are given the cached
        // access token.
        authCache.accessToken.let { accessToken ->
            updateBdrFirebase.updateBdrId(accessToken)
            refreshBdrProfilePhoto.refreshProfilePhoto(authCache.accessToken)
        }
    }

    /**
     * Replaces the stored pillars first, then handles the user KPIs.
     */
    private suspend fun syncPillars(model: BffDownNonEssentialModel) {
        syviRelRepository.deleteAndInsertPillars(model.pillars)

        // flatMap joins the category lists of every pillar into one list. For example, pillars
        // with 2 and 3 categories give 5 entries.
        syviRelRepository.insertUserKpis(model.pillars.flatMap { it.categories })
        syviRelRepository.deleteAndInsertUserKpis(model.userKpis)

        val lastSyncTime = LocalDateTime.now().atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()

        syviRelRepository.setLastSyncTime(lastSyncTime)
    }

    /**
     * Unlike the other helpers, no timestamp is passed in here; the repository sets its own
     * last-updated date.
     */
    private suspend fun syncVisitJustifications(model: BffDownNonEssentialModel) {
        selneDorRepository.deleteAndInsertAll(model.visitJustifications)
        selneDorRepository.updateLastUpdatedDate()
    }

    /**
     * The fetch and all store writes are passed as one block, under this label, to
     * syncWithDefaultRetry.
     */
    override suspend fun syncDownWithRetry(entity: SyncEntity) =
        syncWithDefaultRetry("SyncNonEssentialRepository") {
            // The date and token are read again on every run of the block. The network call
            // finishes before any launch starts, so if it throws, no store is touched in that run.
            val date = DateUtils.currentDateString()
            val token = authCache.accessToken
            val model = bffRepository.bffApi.getNonEssential(token, date)

            // each part of the model is stored in parallel
            coroutineScopeWithErrorOnCompletion {
                launch { syncSollaLio(model) }
                launch { syncAccountOrders(model) }
                launch { syncCategoryPocKpis(model) }
                // End-route justifications and rewards are replaced inline, with no timestamp
                // recorded.
                launch { endRouteRepository.localDatasource.deleteAndInsertAll(model.endRouteJustifications) }
                launch { rewardsRepository.deleteAndInsertAll(model.rewards) }
                launch { syncTaskHistories(model) }
                launch { syncTaskHistoryGroup(model) }
                launch { syncTaskOverviews(model) }
                launch { syncTickets(model) }
                launch { syncBdrProfile(model) }
                launch { syncPillars(model) }
                launch { syncVisitJustifications(model) }
            }
        }
}
