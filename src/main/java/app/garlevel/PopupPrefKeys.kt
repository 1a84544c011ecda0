package app.garlevel

object PopupPrefKeys {
    val KEY_POPUP_CHECKBOX = "KEY_POPUP_CHECKBOX"

    /**
     * The key set passed to GarleVel; it holds only the popup checkbox key.
     */
    val keys = setOf(
        KEY_POPUP_CHECKBOX
    )
}
