package app.navigation2

/**
 * Told when the app navigates to the screen of type T.
 */
interface NavigationListener<T> {
    fun onNavigate()
}
