package app.visit4

import java.io.Serializable

interface ValueSource {
    /**
     * Not marked operator, so callers must write invoke() explicitly.
     */
    suspend fun invoke(): Serializable
}
