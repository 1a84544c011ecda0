/*
 * Converts each MelreRioAnswer to its DTO with toDto and submits the whole list in one call. It
 * returns the raw Retrofit Response, so callers must check its status themselves.
 */
package app.peldalor

import app.justification2.JustificationSubmitApi
import app.melrerio.MelreRioAnswer
import app.melrerio.source.MelreRioOptionWriter
import app.melrerio.toDto
import retrofit2.Response

class MelreRioOptionRemoteWriter(
    private val client: JustificationSubmitApi
) : MelreRioOptionWriter {

    override suspend fun submitMelreRioOptions(listOf: List<MelreRioAnswer>): Response<Void> {
        val list = listOf.map { it.toDto() }
        return client.submitJustifications(list)
    }
}
