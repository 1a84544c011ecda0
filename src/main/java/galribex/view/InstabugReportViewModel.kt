package galribex.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priratra.ontap.instabug.listener.InstabugReportCreationListener
import checkin.usecases.GetVisitByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstabugReportViewModel(
    val instabugListener: InstabugReportCreationListener,
    val getVisitByIdUseCase: GetVisitByIdUseCase,
) : ViewModel() {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * A non-blank accountId is returned without a lookup; otherwise the visit's account id, or
     * null if no visit is found.
     */
    suspend fun getAccountId(accountId: String?, visitId: String?): String? =
        when {
            !accountId.isNullOrBlank() -> accountId
            !visitId.isNullOrBlank() ->
                getVisitByIdUseCase.getVisitById(visitId)?.accountId
            else -> null
        }

    /**
     * Sets the account id on the report listener and, when Instabug is built and INSTABUG_REPORT
     * is on, ties its report hook to lifecycle (GalriBexActivity's).
     */
    fun observeInstabugReport(accountId: String?, visitId: String?, lifecycle: Lifecycle) {
        viewModelScope.launch { ObserveInstabugReportCoroutine(this@InstabugReportViewModel, lifecycle, accountId, visitId) }
    }
}
