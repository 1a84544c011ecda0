/*
 * A zero-argument function that dismisses the long-button snackbar it was built with; each invoke
 * calls dismiss on that same instance.
 */
package app.device

import app.snackbar.OnTapSnackbar
import app.snackbar.ShortButtonSnackbar
import com.priratra.ontap.common.views.snackbar.LongButtonSnackbarView

internal class LongSnackbarDismissAction:Function0<Unit>{

    private val snackbar: OnTapSnackbar<LongButtonSnackbarView, ShortButtonSnackbar>

    constructor(snackbar: OnTapSnackbar<LongButtonSnackbarView, ShortButtonSnackbar>){

        this.snackbar = snackbar
    }

    override fun invoke(){

        this.snackbar.dismiss()
    }
}
