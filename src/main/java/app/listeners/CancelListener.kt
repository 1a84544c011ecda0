package app.listeners

/**
 * Told when the end-visit sheet is cancelled by a back press or an outside tap.
 */
fun interface CancelListener {
    fun onCancel()
}
