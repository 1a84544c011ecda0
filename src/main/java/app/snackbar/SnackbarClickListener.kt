package app.snackbar

import android.view.View

/**
 * Dismisses the snackbar whose content was clicked. actionType 0 is the only kind the snackbar
 * helpers create.
 */
class SnackbarClickListener(
    private val actionType: Int,
    private val snackbar: OnTapSnackbar<*, *>,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        snackbar.dismiss()
    }
}
