package galribex.view

import androidx.lifecycle.ViewModel
import com.priratra.ontap.instabug.listener.InstabugReportCreationListener
import checkin.usecases.GetVisitByIdUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class InstabugReportViewModel(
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
}
