/*
 * Checks how a failed SyncInfo whose error is a Retrofit HttpException is turned into a
 * SyncException and into a sync status, both carrying a SyncError kind. Every case is built
 * through failedWith, so only the HTTP status code changes from one case to the next, and the kind
 * is read from that code.
 */
package app.sync.error

import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.result.SyncInfo
import com.priratra.ontap.sync.model.status.Status
import com.priratra.ontap.sync.model.sync_type.SyncType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class SyncExceptionTest {

    private val entity = SyncEntity("tasks", SyncType.DOWN, isEssential = true)

    /**
     * Wraps an empty-bodied error response with the given status in an HttpException, so the
     * status code is all that tells one failure from another.
     */
    private fun failedWith(code: Int): SyncInfo =
        SyncInfo(entity, Status.FAILED, HttpException(Response.error<Any>(code, "".toResponseBody())))

    @Test
    fun aFailedSyncCarriesTheKindOfItsBackendError() {
        val info = failedWith(401)
        val exception = SyncException.ErrorFactory.create(info, "sync failed")

        assertEquals(SyncError.UNAUTHORIZED, exception.syncError)
        assertSame(entity, exception.syncEntity)
        // The factory keeps the SyncInfo's own HttpException instance as the cause, so callers can
        // still reach the response.
        assertSame(info.error, exception.cause)
        // toSyncStatus must agree with the factory: 401 gives UNAUTHORIZED on both paths.
        assertEquals(SyncError.UNAUTHORIZED, info.toSyncStatus().error)
    }

    @Test
    fun backendStatusesMapToTheirKinds() {
        assertEquals(SyncError.NOT_FOUND, SyncException.ErrorFactory.create(failedWith(404), "").syncError)
        assertEquals(SyncError.SERVER_UNAVAILABLE, SyncException.ErrorFactory.create(failedWith(503), "").syncError)
        // A status with no kind of its own, such as 400, maps to UNKNOWN.
        assertEquals(SyncError.UNKNOWN, SyncException.ErrorFactory.create(failedWith(400), "").syncError)
    }
}
