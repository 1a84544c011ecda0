package ontap.sync.retry

/**
 * Implementation of the backoff strategy to retry on failure.
 *
 * @param attempts number of attempts, must be between 0 and 3
 * @param delayMillis delay in milliseconds
 */
class BackoffStrategy(
    val attempts: BackoffStrategyAttempts = BackoffStrategyAttempts(3),
    val delayMillis: Long = 500,
)
