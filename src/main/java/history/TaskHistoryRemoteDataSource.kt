package history

import app.taskhistory3.toModel
import app.taskhistory4.TaskHistoryModel
import app.valdatro.ValdaTroApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import network.retrofit.callbacks.ApiException

/**
 * The by-id lookup returns a Result either way; getAll returns the plain list.
 */
class TaskHistoryRemoteDataSource(
    private val taskHistoryClient: ValdaTroApi
) : TaskHistoryRemoteSource {

    // API and connection errors are returned as a failed Result instead of being thrown.
    override suspend fun getListTaskHistoryByAccountId(ids: List<String>): Result<List<TaskHistoryModel>> {
        return try {
            taskHistoryClient.getHistory(ids)
                .map { it.toModel() }.let { Result.success(it) }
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

    override suspend fun getAll(): List<TaskHistoryModel> {
        // Unlike the by-id lookup, nothing is caught here, so any API or connection error reaches
        // the caller.
        return taskHistoryClient.getAll()
            .map { it.toModel() }

    }
}
