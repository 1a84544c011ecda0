/*
 * Fetches option DTOs from the justification fetch client and maps each one to a MelreRioOption
 * with toModel. An ApiException, refused connection, socket timeout or unknown host yields an
 * empty list, so a caller cannot tell a failure from having no options. Other exceptions still
 * propagate.
 */
package app.peldalor

import app.justification2.JustificationFetchApi
import app.melrerio.MelreRioOption
import app.melrerio.source.MelreRioOptionDataSource
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import network.retrofit.callbacks.ApiException
import melrerio.toModel

class MelreRioOptionRemoteDataSource(
    private val melreRioOptionClient: JustificationFetchApi
) : MelreRioOptionDataSource {

    override suspend fun getMelreRioOptions(): List<MelreRioOption> {
        return try {
            val response = melreRioOptionClient.fetchJustifications()
            response.map { dto -> dto.toModel() }
        } catch (apiError: ApiException) {
            emptyList()
        } catch (connectError: ConnectException) {
            emptyList()
        } catch (socketTimeoutException: SocketTimeoutException) {
            emptyList()
        } catch (unknownHostException: UnknownHostException) {
            emptyList()
        }
    }
}
