/*
 * Fetches the latest delivery windows for a schedule on the IO dispatcher, passing a sync feature
 * flag to the repository. It maps the repository result to a success, error or empty state,
 * logging failures with their exception.
 */
package galribex.usecase

import account.AccountRepository
import app.features3.SyncFeature
import app.featureflags.FeatureFlags
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.ApiResultError
import app.state.EmptyState
import app.state.RoomStateResult
import app.state.SuccessState

class GetDeliveryWindowUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val featureFlags: FeatureFlags,
    private val logger: ILogger
) : GetDeliveryWindowUseCase {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun getDeliveryWindows(deliveryScheduleId: String?): RoomStateResult<List<DeliveryWindowModel>?> {
        // The feature-flag read and the repository call both run on the IO dispatcher.
        return withContext(ioDispatcher) {
            val isSyncFeatureEnabled =
                featureFlags.isFeatureEnabled(SyncFeature.SYNC_BFF_OUTSIDE_OF_SYNC)

            // A null schedule id is sent to the repository as an empty string.
            val result =
                accountRepository.getLastDeliveryWindows(deliveryScheduleId.orEmpty(), isSyncFeatureEnabled)

            when {
                // A successful result with a null list becomes an empty list, so SuccessState here
                // never holds null.
                result.isSuccess -> {
                    SuccessState(
                        result.getOrNull() ?: listOf()
                    )
                }
                result.isFailure -> {
                    val exception = result.exceptionOrNull()
                    logger.e(
                        "GetDeliveryWindowUseCaseImpl",
                        "Couldn't get deliveryWindows by deliveryScheduleId. " +
                            "ExceptionMessage: ${exception?.message}",
                        exception
                    )
                    // The error state carries only the exception message, which may be null.
                    ApiResultError(exception?.message)
                }
                else -> {
                    EmptyState()
                }
            }
        }
    }
}
