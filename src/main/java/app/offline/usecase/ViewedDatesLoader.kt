/*
 * Suspending contract that loads the viewed-dates data as a nullable Serializable.
 */
package app.offline.usecase

import java.io.Serializable

interface ViewedDatesLoader {
    suspend operator fun invoke(): Serializable?
}
