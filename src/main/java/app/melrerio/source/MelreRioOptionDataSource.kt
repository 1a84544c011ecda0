package app.melrerio.source

import app.melrerio.MelreRioOption

/**
 * Where the justification options for an unfinished task come from.
 */
interface MelreRioOptionDataSource {
    suspend fun getMelreRioOptions(): List<MelreRioOption>
}
