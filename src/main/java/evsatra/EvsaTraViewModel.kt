package evsatra

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.AuthManagerApi
import app.session.SuspendBooleanAction
import app.tracking.ProfileEvents
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Holds the dependencies of the sync and logout bottom sheet and publishes
 * the action ("SYNC" or "LOGOFF") the user confirmed.
 */
class EvsaTraBottomSheetViewModel(
    val authManager: AuthManagerApi,
    val hasNoSyncedDataUseCase: SuspendBooleanAction,
    val profileAnalytics: ProfileEvents,
    val scope: CoroutineScope,
    val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * LiveData keeps the latest value, so a newly attached observer receives the last action
     * again.
     */
    val actions = MutableLiveData<String>()
    /**
     * Read-only view for observers. Only code holding actions can publish.
     */
    val actionEvents: LiveData<String> = actions

    /**
     * Strings matched in SyncActionHandler. Any other value is ignored there.
     */
    companion object {
        const val ACTION_SYNC = "SYNC"
        const val ACTION_LOGOFF = "LOGOFF"
    }
}

/** The name EvsaTraBottomSheet and ProfileModules give the sheet's view model. */
typealias EvsaTraViewModel = EvsaTraBottomSheetViewModel
