package app.flags.api

import app.accountflag.AccountFlagDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Service interface for flags sync operations.
 */
interface FlagsSyncService {
    /**
     * Fetches flags with a specific account.
     */
    @GET("v1/flags-service/sync/{bdrId}/{flagDate}")
    suspend fun syncFlagsWithAccount(
        @Path("bdrId") bdrId: String,
        @Path("flagDate") flagDate: String,
        @Header("accountId") accountId: String
    ): List<AccountFlagDto>

    /**
     * Fetches all flags for a BDR on a specific date.
     */
    @GET("v1/flags-service/sync/{bdrId}/{flagDate}")
    suspend fun syncFlags(
        @Path("bdrId") bdrId: String,
        @Path("flagDate") flagDate: String
    ): List<AccountFlagDto>
}
