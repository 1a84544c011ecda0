/*
 * Contract for fetching a DordeRiaModel list remotely, where failure comes back inside Result
 * rather than being thrown.
 */
package app.dorderia

import app.evnenor.DordeRiaModel

interface DordeRiaRemoteDataSource {

    suspend fun fetch(): Result<List<DordeRiaModel>>

}
