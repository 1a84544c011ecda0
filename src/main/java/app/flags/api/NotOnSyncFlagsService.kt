package app.flags.api

import app.accountflag.AccountFlagDto
import bff.dto.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Service interface for not-on-sync flags operations.
 */
interface NotOnSyncFlagsService {
    /**
     * Fetches flags that are not on sync.
     */
    @GET("v1/bees-force-bff-mobile/v2/notonsync/flags")
    suspend fun fetchNotOnSyncFlags(
        @Query("bdrId") bdrId: String,
        @Query("flagDate") flagDate: String,
        @Header("accountId") accountId: String,
        @Header("bdrId") bdrIdHeader: String,
        @Header("vendorId") vendorId: String
    ): ApiResponse<List<AccountFlagDto>>
}
