/*
 * Implements DialogInterface with cancel and dismiss methods that do nothing.
 */
package app.galribex.endvisit

import android.content.DialogInterface

class NoOpDialogListener : DialogInterface {
    override fun cancel() = Unit
    override fun dismiss() = Unit
}
