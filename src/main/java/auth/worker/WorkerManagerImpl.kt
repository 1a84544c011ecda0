/*
 * Schedules token refresh work ahead of the access token's expiry and tracks retries for failed
 * refreshes. The constructor attaches an ObservingHandler to the scheduler's work stream, which
 * feeds finished work back into these methods and into commands. expiryMillis, retryCount and
 * tokenParameters are shared; computeRetryDelay reads and rewrites all three.
 */
package auth.worker

import app.auth.result.AuthResult
import app.auth.AuthToken
import playback.PlaybackControl
import app.result.Failure
import app.tokenrefresh.TokenScheduler
import extensions.isValid
import com.priratra.ontap.common.log.ILogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit

class WorkerManagerImpl(
    private val workerExecutor: TokenScheduler,
    val tokenParameters: PlaybackControl,
    val logger: ILogger,
    val coroutineScope: CoroutineScope,
) : WorkerManager {
    /**
     * Epoch milliseconds of the access token's expiry; it stays 0 until a valid token arrives,
     * which makes secondsUntilExpiry return 0.
     */
    private var expiryMillis: Long = 0L
    var retryCount: Int = 0
    val commands = MutableSharedFlow<AuthResult>()
    /**
     * Read-only view of commands; ObservingHandler emits into commands and subscribers collect
     * results.
     */
    override val results: SharedFlow<AuthResult> = commands.asSharedFlow()

    init {
        workerExecutor
            .observeWork()
            .observeForever(ObservingHandler(kind = 0, target = this))
    }

    override fun cancel() {
        workerExecutor.cancelWork()
    }

    override fun onTokenUpdated(authToken: AuthToken) {
        // A token that fails isValid leaves the expiry and the schedule untouched.
        if (authToken.isValid()) {
            expiryMillis = authToken.accessTokenExpirationTime
            val secondsUntilExpiry = computeRetryDelay()
            workerExecutor.scheduleWork(secondsUntilExpiry)
        }
    }

    override fun resetRetries() {
        retryCount = 0
    }

    override fun scheduleRefresh(afterSeconds: Long?) {
        val secondsUntilExpiry: Long = afterSeconds ?: computeRetryDelay()
        workerExecutor.scheduleWork(secondsUntilExpiry)
    }

    /**
     * ExceptionFailure is never retried. Other failures are retried while retryCount is at most 5,
     * and they also start tokenParameters as a side effect.
     */
    override fun shouldRetry(authError: Failure): Boolean {
        if (authError !is Failure.ExceptionFailure) {
            val retries = retryCount
            tokenParameters.start()
            if (retries <= 5) {
                return true
            }
        }
        return false
    }

    // Seconds to wait before the next token refresh.
    private fun computeRetryDelay(): Long {
        // When active, tokenParameters is stopped and the target is 100 minutes (6000 s) before
        // expiry: with 7200 s left the delay is 1200 s and retryCount becomes 0. Inside that
        // window, 1900 s left with position 600 gives executionCount 1900/600+1 = 4, retryCount 1
        // and delay 100 s; a position of 0 throws ArithmeticException. After expiry, retryCount
        // becomes 5 and the delay is 0.
        if (tokenParameters.isActive()) {
            tokenParameters.stop()
            val startedSeconds: Long = (TimeUnit.MINUTES.toSeconds(100))
            val computedArrivalTime: Instant = Instant.ofEpochMilli(expiryMillis).minusSeconds(startedSeconds)
            val tokenValiditySeconds: Long =
                TimeUnit.MILLISECONDS.toSeconds(
                    Duration
                        .between(Instant.now(), Instant.ofEpochMilli(computedArrivalTime.toEpochMilli()))
                        .toMillis()
                ).coerceAtLeast(0)

            if (Instant.now().isBefore(Instant.ofEpochMilli(expiryMillis))) {
                if (tokenValiditySeconds > 0) {
                    retryCount = 0
                    return tokenValiditySeconds
                } else {
                    val beforeExpiryInSeconds: Long = secondsUntilExpiry()
                    val interval: Long = tokenParameters.getPosition()
                    val executionCount: Int = beforeExpiryInSeconds.toInt() / interval.toInt() + 1
                    tokenParameters.start()
                    retryCount = 5 - executionCount
                    return beforeExpiryInSeconds % interval
                }
            } else {
                tokenParameters.start()
                retryCount = 5
                return 0L
            }
        } else {
            return secondsUntilExpiry()
        }
    }

    /**
     * Truncates to whole seconds and returns 0 at or after expiry.
     */
    private fun secondsUntilExpiry(): Long =
        if (Instant.now().isBefore(Instant.ofEpochMilli(expiryMillis))) {
            TimeUnit.MILLISECONDS.toSeconds(
                Duration
                    .between(Instant.now(), Instant.ofEpochMilli(expiryMillis))
                    .toMillis()
            )
        } else {
            0L
        }
}
