package contactus

/**
 * Shared no-op used as the default click callback, for example ContactFieldView.click.
 */
object EmptyCallback : () -> Unit {
	override fun invoke() {
		// do nothing
	}
}
