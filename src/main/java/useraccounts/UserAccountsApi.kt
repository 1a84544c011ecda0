/*
 * Retrofit call that fetches the user's accounts, wrapped in Response so callers can inspect
 * status and errors.
 */
package useraccounts

import app.account2.UserAccountDto
import retrofit2.Response
import retrofit2.http.GET

interface UserAccountsApi {

    @GET("v1/userclientcatalog-service/user-accounts")
    suspend fun getUserAccounts(): Response<UserAccountDto>

}
