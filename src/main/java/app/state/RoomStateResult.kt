package app.state

/**
 * The state of a load or of a local write, as the use cases, data sources and screens pass it on.
 */
sealed class RoomStateResult<out T>

/** Callers that only compare against RoomStateSuccess take any state. */
typealias AnyRoomStateResult = RoomStateResult<*>

data class SuccessState<out T>(val result: T) : RoomStateResult<T>()

class EmptyState(val message: String? = null) : RoomStateResult<Nothing>()

class ApiResultError<out T>(errorText: String?) : RoomStateResult<T>() {
    val errorMessage: String? = errorText
}

object LoadingState : RoomStateResult<Nothing>()

/** A local write that went through. */
object RoomStateSuccess : RoomStateResult<Nothing>()

/** A local write that failed. */
object RoomStateError : RoomStateResult<Nothing>()

/** A local write whose delete or insert reported a database error. */
object Failure : RoomStateResult<Nothing>()

/** The backend refused the request as conflicting with what it holds (HTTP 409). */
class ConflictErrorState<out T>(val errorMessage: String?) : RoomStateResult<T>()
