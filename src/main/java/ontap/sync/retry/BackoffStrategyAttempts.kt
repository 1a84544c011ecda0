/*
 * Wraps an attempt count, throwing IllegalArgumentException unless it lies between 0 and 3.
 */
package ontap.sync.retry

class BackoffStrategyAttempts(val count: Long) {
    init {
        require(count >= 0 && count < 4) {
            "[BackoffStrategyAttempts] Number not supported. The attempts must be between 0 and 3."
        }
    }
}
