/*
 * Callable that dismisses the dialog and always returns true.
 */
package ui.slider

class DismissAction(
    private val dialog: SliderDialog,
) : () -> Boolean {
    override fun invoke(): Boolean {
        dialog.dismiss()
        return true
    }
}
