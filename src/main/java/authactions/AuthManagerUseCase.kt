package authactions

/** Asks for a token refresh now, as the offline countdown's end does. */
interface AuthManagerUseCase {
    fun refreshNow()
}
