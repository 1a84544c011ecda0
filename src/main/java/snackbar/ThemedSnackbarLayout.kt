package snackbar

/**
 * A snackbar content view that can be restyled for the primary or the secondary theme. Both
 * hooks do nothing unless the view overrides them.
 */
interface ThemedSnackbarLayout {
    fun applyPrimaryStyle() = Unit

    fun applySecondaryStyle() = Unit
}
