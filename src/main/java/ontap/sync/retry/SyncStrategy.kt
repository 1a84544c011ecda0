package ontap.sync.retry

import app.sync.error.SyncErrorMapper
import app.sync.error.SyncError as SyncErrorType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import pillars.PillarsState

/**
 * Implementation of Retry on failure strategy
 *
 * Execute the [block] and retry according to the [strategy] if necessary.
 *
 * @param tag identifier passed to the error state
 * @param strategy strategy of the backoff
 * @param block sync code
 *
 * @return [PillarsState]
 */
suspend fun syncAndRetryIfFails(
    tag: String,
    strategy: BackoffStrategy,
    block: suspend () -> Unit,
): PillarsState {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // No retry once attempts reach 0, or for unauthorized, not found or server unavailable
        // errors.
        val hasRetry = strategy.attempts.count > 0 && when (SyncErrorMapper.map(e)) {
            SyncErrorType.UNAUTHORIZED,
            SyncErrorType.NOT_FOUND,
            SyncErrorType.SERVER_UNAVAILABLE ->
                false

            else -> true
        }

        // With the defaults the waits are 500, 1000 and 2000 ms, so block runs at most 4 times.
        return if (hasRetry) {
            delay(strategy.delayMillis)

            // Retry-on-Failure strategy with a custom Backoff that wait twice as long between each retry
            syncAndRetryIfFails(
                tag,
                BackoffStrategy(
                    BackoffStrategyAttempts(strategy.attempts.count - 1),
                    strategy.delayMillis * 2,
                ),
                block,
            )
        } else {
            // Reports the exception from the last call that gave up.
            PillarsState.Error(tag, e)
        }
    }

    // Success
    return PillarsState.Success
}

suspend fun syncWithDefaultRetry(
    tag: String,
    block: suspend () -> Unit,
): PillarsState =
    syncAndRetryIfFails(tag, BackoffStrategy(), block)
