/*
 * Declares a snackbar type whose content is a ShortButtonSnackbarView, with a companion constant
 * defaultValue of 0.
 */
package app.snackbar

import com.priratra.ontap.common.views.snackbar.ShortButtonSnackbarView

class ShortButtonSnackbar protected constructor() :
    OnTapSnackbar<ShortButtonSnackbarView, ShortButtonSnackbar>(null, null) {
    companion object {
        const val defaultValue = 0
    }
}
