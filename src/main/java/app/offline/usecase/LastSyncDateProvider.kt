/*
 * Contract for reading the last sync time, which is null when none is known.
 */
package app.offline.usecase

import java.time.LocalDateTime

interface LastSyncDateProvider {
    operator fun invoke(): LocalDateTime?
}
