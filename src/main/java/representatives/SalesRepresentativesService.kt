package representatives

import com.dranero.android.crs.model.selrelio.SelreLioData
import retrofit2.Response
import retrofit2.http.GET

/**
 * The customer support service's list of the account's sales representatives, grouped by type.
 */
interface SalesRepresentativesService {

    @GET("sales-representatives")
    suspend fun getSelreLio(): Response<SelreLioData>
}
