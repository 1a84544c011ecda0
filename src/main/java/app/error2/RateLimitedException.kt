package app.error2

// Excepción que representa un error de rate limiting (código 429) con el periodo indicado.
class RateLimitedException(
    val period: Int
) : RequestException(429, "") {
    /**
     * Equality and hash use only period. Code 429 and the empty message are the same for every
     * instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RateLimitedException) return false

        if (period != other.period) return false

        return true
    }

    override fun hashCode(): Int {
        return period
    }

    override fun toString(): String {
        return "RateLimitedException(period=$period)"
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
