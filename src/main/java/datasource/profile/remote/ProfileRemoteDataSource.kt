/*
 * Sends profile photo and phone-number updates through the BdrApi client, and fetches the task
 * history group and converts it with toModel. Both update calls catch API, connection, timeout and
 * unknown-host exceptions. The history fetch catches nothing.
 */
package datasource.profile.remote

import app.taskhistory.dto.BdrPhoneNumberDto
import app.taskhistory.dto.UpdatePhotoRequestDto
import app.taskhistory.dto.toModel
import bdr.BdrApi
import network.retrofit.callbacks.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ProfileRemoteDataSource(
    private val client: BdrApi
) : ProfileDataSource {

    /**
     * The bdrId is read from the request and passed to the client along with the whole request
     * object.
     */
    override suspend fun updateBdrProfilePhoto(request: UpdatePhotoRequestDto) {
        try {
            client.updateUserProfilePhoto(request.bdrId, request)
        } catch (e: ApiException) {
            // Only these four exception types are caught here, so any other exception thrown by
            // the client reaches the caller.
            Result.failure<Unit>(e)
        } catch (e: ConnectException) {
            Result.failure<Unit>(e)
        } catch (e: SocketTimeoutException) {
            Result.failure<Unit>(e)
        } catch (e: UnknownHostException) {
            Result.failure<Unit>(e)
        }
    }

    override suspend fun updateBdrPhoneNumber(phoneNumber: BdrPhoneNumberDto) {
        try {
            client.updateBdrPhoneNumber(phoneNumber)
        } catch (e: ApiException) {
            Result.failure<Unit>(e)
        } catch (e: ConnectException) {
            Result.failure<Unit>(e)
        } catch (e: SocketTimeoutException) {
            Result.failure<Unit>(e)
        } catch (e: UnknownHostException) {
            Result.failure<Unit>(e)
        }
    }

    /**
     * Exceptions from the client call or from toModel reach the caller unhandled.
     */
    override suspend fun getTaskHistoryFromRemote() =
        client.getTaskHistoryGroup().toModel()
}
