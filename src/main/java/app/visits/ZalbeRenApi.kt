/*
 * Posts a ZalbeRenRequestDto to the fieldsales BFF, sending bdrId and vendorId as HTTP headers
 * rather than in the body.
 */
package app.visits

import app.visit.ZalbeRenRequestDto
import app.visit.ZalbeRenResponseDto
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ZalbeRenApi {

    @POST("v1/fieldsales-bff-mobile/v2/notonsync/zalbeRen")
    suspend fun createZalbeRen(
        @Header("bdrId") bdrId: String
        , @Header("vendorId") vendorId: String
        , @Body visit: ZalbeRenRequestDto)
    : ZalbeRenResponseDto
}
