package app.melrerio.source

import app.melrerio.MelreRioAnswer

/**
 * Where the reps' justification answers are sent.
 */
interface MelreRioOptionWriter {
    suspend fun submitMelreRioOptions(listOf: List<MelreRioAnswer>)
}
