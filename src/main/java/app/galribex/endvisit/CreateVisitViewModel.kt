package app.galribex.endvisit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics7.ZalbeRenTracker
import app.coroutine.NetworkStateMonitor
import account.flag2.getRedFlagsCount
import events.SingleLiveEvent
import app.state.ConflictErrorState
import app.state.SuccessState
import app.zalberen.CreateZalbeRenUseCase
import app.visit2.ZalbeRenModel
import app.visit2.VisitModel
import app.visit2.VisitType
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.account.model.AccountModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for creating a visit with a given account and visit type.
 * Uses an unplanned visit use case and handles state changes such as
 * conflict errors and network connectivity issues.
 */
class CreateVisitViewModel(
    private val createZalbeRenUseCase: CreateZalbeRenUseCase,
    private val zalbeRenAnalyticsEvents: ZalbeRenTracker,
    private val networkHelper: NetworkStateMonitor,
) : ViewModel() {
    /**
     * This must be assigned before a successful creation. Analytics reads this property, not the
     * model passed to createVisit, so the two may differ.
     */
    lateinit var accountModel: AccountModel

    private val ioDispatcher = Dispatchers.IO
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Visit and error start as null events. The error carries a string resource id.
     */
    private val mutableVisit = SingleLiveEvent<VisitModel?>().apply { value = null }
    val visit: SingleLiveEvent<VisitModel?> = mutableVisit

    private val mutableError = SingleLiveEvent<Int?>().apply { value = null }
    val error: SingleLiveEvent<Int?> = mutableError

    fun createVisit(model: AccountModel, visitType: VisitType) {
        // Step 1: Check for network connectivity
        if (!networkHelper.isConnected()) {
            // When offline, only the connection error is posted, and loading is never set to true.
            mutableError.postValue(R.string.error_message_connection)
            return
        }

        // Step 2: Show loading indicator
        mutableLoading.postValue(true)

        // Step 3: Create the visit on the IO dispatcher and publish the outcome from there
        viewModelScope.launch {
            // The use case and every post run on the IO dispatcher, so postValue is required
            // rather than setValue.
            withContext(ioDispatcher) {
                val result = createZalbeRenUseCase.invoke(
                    model, visitType,
                )
                when (result) {
                    is SuccessState<*> -> {
                        // Step 4: Success: track the created visit & emit it
                        val createZalbeRenResponse = result.result as ZalbeRenModel
                        val responseVisitModel = createZalbeRenResponse.visitModel
                        // The red-flag count is derived from the response flags, not from the
                        // account.
                        zalbeRenAnalyticsEvents.trackZalbeRen(
                            accountModel, responseVisitModel, getRedFlagsCount(createZalbeRenResponse.flags)
                        )
                        mutableVisit.postValue(responseVisitModel)
                    }

                    is ConflictErrorState<*> -> {
                        // Emit event for handling specific error
                        mutableLoading.postValue(false)
                        mutableError.postValue(R.string.error_message_conflict)
                    }

                    else -> {
                        // Any state other than success or conflict is logged with the visit type
                        // and reported as a request error.
                        Logger.e(
                            "CreateVisitBottomSheetViewModel",
                            "Error adding visit. VisitType: " + visitType.name
                        )
                        mutableLoading.postValue(false)
                        mutableError.postValue(R.string.error_message_request)
                    }
                }
            }
        }
    }
}
