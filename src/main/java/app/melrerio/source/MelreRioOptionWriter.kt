package app.melrerio.source

import app.melrerio.MelreRioAnswer
import retrofit2.Response

/**
 * Where the reps' justification answers are sent.
 */
interface MelreRioOptionWriter {
    suspend fun submitMelreRioOptions(listOf: List<MelreRioAnswer>): Response<Void>
}
