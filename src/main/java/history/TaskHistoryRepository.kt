package history

import app.taskhistory3.TaskHistoryMapper
import app.valdatro.ValdaTroApi
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import network.retrofit.callbacks.ApiException

/**
 * Success returns the mapped list itself rather than a Result, so callers must tell success from
 * failure by the returned type.
 */
class TaskHistoryRepository(
    private val taskHistoryClient: ValdaTroApi
) : TaskHistoryRemoteSource {

    // API and connection errors are returned as a failed Result instead of being thrown.
    override suspend fun getListTaskHistoryByAccountId(ids: List<String>): Serializable {
        return try {
            taskHistoryClient.getListTaskHistoryByAccountId(ids)
                .map { TaskHistoryMapper.toModel(it) } as Serializable
        } catch (e: ApiException) {
            Result.failure<Nothing>(e)
        } catch (e: ConnectException) {
            Result.failure<Nothing>(e)
        } catch (e: SocketTimeoutException) {
            Result.failure<Nothing>(e)
        } catch (e: UnknownHostException) {
            Result.failure<Nothing>(e)
        }
    }

    override suspend fun getAll(): Serializable {
        // Unlike the by-id lookup, nothing is caught here, so any API or connection error reaches
        // the caller.
        return taskHistoryClient.getAll()
            .map { TaskHistoryMapper.toModel(it) } as Serializable

    }
}
