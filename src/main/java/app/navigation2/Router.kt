package app.navigation2

/**
 * The navigator of one screen of type T; clearStack drops the screens it stacked.
 */
interface Router<T> {
    fun clearStack()
}
