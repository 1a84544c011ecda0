package api

import data.userMetadata.UserMetadataDto
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The signed-in user's metadata, with only the fields asked for (VENDORS, BDR_ID).
 */
interface JustificationApi {
    @GET("v1/userclientcatalog-service/user-metadata")
    suspend fun getUserMetadata(@Query("fields") fields: List<String>): UserMetadataDto
}
