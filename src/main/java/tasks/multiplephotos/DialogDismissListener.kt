package tasks.multiplephotos

/**
 * Callbacks of the multiple-photos task's dialogs.
 */
object DialogDismissListener {
    /**
     * Told once a task's photos have been deleted, so the screen can show the cleared list.
     */
    fun interface ClearPhotosNotifier {
        fun invoke()
    }
}
