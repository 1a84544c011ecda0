/*
 * Backs the profile screen, holding the rep profile, pillars, task history, accounts, days since
 * the last task-history sync and photo-update state as LiveData that the screen observes. Each
 * public load method launches a coroutine in viewModelScope. Several of them hand the work to a
 * job object built with this view model, and the internal use cases and LiveData are visible to
 * those jobs. Calls are neither deduplicated nor cancelled, so repeated calls run side by side.
 * The photo update publishes the changed profile at once and uploads it on the IO dispatcher
 * afterward.
 */
package app.profile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.NetworkStateMonitor
import app.dashboard2.PillarModel
import app.featureflags.FeatureFlags
import app.offline.usecase.BitmapDecoder
import app.offline.usecase.BitmapEncoder
import app.offline.usecase.BitmapTransform
import app.profile.usecases.BdrTaskHistoryLastUpdateProvider
import app.profile.usecases.GetAccountDetailsUseCase
import app.profile.usecases.GetAccountsUseCase
import app.profile.usecases.GetBdrProfileUseCase
import app.profile.usecases.GetUserKpisUseCase
import app.profile.usecases.UpdateBdrProfilePhotoUseCase
import app.tracking.CoinsEvents
import app.tracking.ProfileEvents
import app.tracking.TaskHistoryReporter
import app.tracking.DordeRiaEvents
import bdr2.BdrProfileModel
import bdr2.BdrTaskHistoryGroupModel
import bdr2.BdrTaskHistoryModel
import app.charts.KpiCategory
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.profile.sync.SyncProfileRepository
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pillars.PillarsState

class ProfileViewModel(
    app: Application,
    @JvmField internal val bitmapUseCase: BitmapDecoder,
    @JvmField internal val resizeBitmapUseCase: BitmapTransform,
    @JvmField internal val bitmapToBase64UseCase: BitmapEncoder,
    internal val getBdrProfileUseCase: GetAccountDetailsUseCase,
    internal val getTaskHistoryUseCase: GetBdrProfileUseCase,
    internal val getAccountsUseCase: GetAccountsUseCase,
    private val updateProfilePhotoUseCase: UpdateBdrProfilePhotoUseCase,
    internal val getLastTaskHistorySyncDateUseCase: BdrTaskHistoryLastUpdateProvider,
    internal val getPillarsUseCase: GetUserKpisUseCase,
    @JvmField internal val featureFlags: FeatureFlags,
    internal val syncProfileRepository: SyncProfileRepository,
    @JvmField val bdrTaskAnalytics: TaskHistoryReporter,
    @JvmField internal val logger: ILogger,
    @JvmField internal val profileAnalytics: ProfileEvents,
    internal val coinsAnalyticsEvents: CoinsEvents,
    internal val dordeRiaAnalyticsEvents: DordeRiaEvents,
    private val networkHelper: NetworkStateMonitor
) : AndroidViewModel(app) {
    /**
     * Moves the photo upload in verifyConnectionAndUpdateProfilePhoto off the main thread.
     */
    @JvmField internal val dispatcherIo: CoroutineDispatcher = Dispatchers.IO

    @JvmField internal var photoFile: File? = null
    @JvmField internal var photoBitmap: Bitmap? = null
    internal var photoUri: Uri? = null

    internal val photoUpdatingState = MutableLiveData<Boolean>()
    val photoUpdatingLive: LiveData<Boolean> = photoUpdatingState


    val taskHistories = MutableLiveData<List<KpiCategory>>()
    /**
     * Receives the profile copy that carries the new photo URL, posted before the upload runs.
     */
    val updatedBdr = MutableLiveData<BdrProfileModel?>()
    /**
     * isUploading and noNetworkEvent start as false rather than empty, so a new observer gets a
     * value at once; noNetworkEvent turns true when a photo update is tried while offline.
     */
    val isUploading = MutableLiveData(false)
    val noNetworkEvent = MutableLiveData(false)
    val bdrTaskHistories = MutableLiveData<List<PillarModel>>()

    val userBdrDetail = MutableLiveData<BdrTaskHistoryGroupModel?>()
    val taskHistoryDetail = MutableLiveData<BdrTaskHistoryModel>()
    val accounts = MutableLiveData<List<AccountModel>>()
    val profilePhotoUrl = MutableLiveData<String?>()

    internal val pillarsData = MutableLiveData<PillarsState>()
    val pillarsLive: LiveData<PillarsState> = pillarsData

    internal val daysSinceLastSyncData = MutableLiveData<Int>()
    val daysSinceLastSyncLive: LiveData<Int> = daysSinceLastSyncData

    /** The task history screens' names: the history, its sync, the days since it, the chosen task. */
    val updateList get() = userBdrDetail
    /**
     * Each alias is a getter that returns the same object as its target, so liveOrderSync and
     * pillarsLive deliver identical updates, and the same holds for the other aliases.
     */
    val liveOrderSync get() = pillarsLive
    val liveDalnoZo get() = daysSinceLastSyncLive
    val liveSelectedTask get() = taskHistoryDetail
    /**
     * The same reporter instance as bdrTaskAnalytics.
     */
    val taskHistoryTracker get() = bdrTaskAnalytics

    /**
     * Each call starts a fresh job in viewModelScope. Earlier jobs keep running and are cancelled
     * only when the view model is cleared.
     */
    fun loadTasks() { viewModelScope.launch { LoadTaskHistoryJob(this@ProfileViewModel).run() } }

    fun loadLastSyncTime() { viewModelScope.launch { DaysSinceLastSyncJob(this@ProfileViewModel).run() } }

    fun getAllClients() { viewModelScope.launch { getAllAccounts() } }

    /** Picks the task of that name, type and category from the history into taskHistoryDetail. */
    fun selectTaskHistory(taskName: String, taskType: String, category: String) {
        viewModelScope.launch { SelectTaskHistoryJob(this@ProfileViewModel, taskName, taskType, category).run() }
    }

    /** Loads the rep's profile and the pillars that the profile screen shows. */
    fun loadProfile(bdrId: String) {
        // The two launches are independent: neither waits for the other, and a delay or failure in
        // one does not hold back the other.
        viewModelScope.launch { getBdrProfileModel(bdrId) }
        viewModelScope.launch { LoadPillarsJob(this@ProfileViewModel).run() }
    }

    fun verifyConnectionAndUpdateProfilePhoto(
        bdrProfileModel: BdrProfileModel?,
        photoUrl: String
    ) {
        val currentBdr = bdrProfileModel
        // Offline, nothing is copied or uploaded and bdrProfileModel may be null; only
        // noNetworkEvent is set.
        if (networkHelper.isConnected()) {
            // When connected, bdrProfileModel must be non-null or !! throws NullPointerException.
            // The copy keeps the id, name, content type and third-party flag and takes the new
            // photo URL.
            val model = BdrProfileModel(
                bdrId = currentBdr!!.bdrId,
                name = currentBdr.name,
                profilePhoto = photoUrl,
                profilePhotoContentType = currentBdr.profilePhotoContentType,
                isThirdPartyBdr = currentBdr.isThirdPartyBdr
            )
            // Posted before the upload starts, so the screen shows the new photo whatever the
            // upload returns; that result is not read here.
            updatedBdr.postValue(model)
            viewModelScope.launch {
                withContext(dispatcherIo) {
                    // The content type sent is always image/jpeg, whatever profilePhotoContentType
                    // the copied model carries.
                    updateProfilePhotoUseCase.updateProfilePhoto(
                        currentBdr.bdrId,
                        photoUrl,
                        "image/jpeg"
                    )
                }
            }
        } else {
            noNetworkEvent.postValue(true)
        }
    }
}
