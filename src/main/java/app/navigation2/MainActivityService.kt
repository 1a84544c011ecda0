package app.navigation2

/**
 * The main screen's router, bound as "MAIN_ACTIVITY": logging out sends the user back to sign-in
 * by dropping the screens it stacked, before MainActivity starts again.
 */
interface MainActivityService : Router<Any?> {
    fun navigateToLogin() = clearStack()
}
