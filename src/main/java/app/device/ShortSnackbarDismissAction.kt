/*
 * A zero-argument function that dismisses the short-button snackbar it was built with; each invoke
 * calls dismiss on that same instance.
 */
package app.device

import app.snackbar.OnTapSnackbar
import app.snackbar.ShortButtonSnackbar
import com.priratra.ontap.common.views.snackbar.ShortButtonSnackbarView

internal class ShortSnackbarDismissAction:Function0<Unit>{

    private val snackbar: OnTapSnackbar<ShortButtonSnackbarView, ShortButtonSnackbar>

    constructor(snackbar: OnTapSnackbar<ShortButtonSnackbarView, ShortButtonSnackbar>){

        this.snackbar = snackbar
    }

    override fun invoke(){

        this.snackbar.dismiss()
    }
}
