package app.visits

import app.visit.ZalbeRenRequestDto
import app.visit.ZalbeRenResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface ZalbeRenBffApi {
    /**
     * Unlike ZalbeRenApi, no bdrId or vendorId headers are sent here.
     */
    @POST("v1/visits-unplanned-bff/")
    suspend fun createZalbeRenBff(
        @Body visit: ZalbeRenRequestDto,
    ): ZalbeRenResponseDto
}
