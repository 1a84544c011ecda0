/*
 * Declares a snackbar type whose content is a LongButtonSnackbarView, with a companion constant
 * defaultValue of 0.
 */
package app.snackbar

import com.priratra.ontap.common.views.snackbar.LongButtonSnackbarView

class LongButtonSnackbar protected constructor() :
    OnTapSnackbar<LongButtonSnackbarView, LongButtonSnackbar>(null, null) {
    companion object {
        const val defaultValue = 0
    }
}
