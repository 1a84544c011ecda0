package api

import app.network3.BaseNetworkDataSource
import com.dranero.android.crs.model.ZendeskJWT
import retrofit2.http.GET

/** The JWT that signs the user in to the support chat. */
class ZendeskApi(val service: Service) : BaseNetworkDataSource() {

    interface Service {
        @GET("zendesk/jwt")
        suspend fun retrieveJwt(): ZendeskJWT
    }
}
