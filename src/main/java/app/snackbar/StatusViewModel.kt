package app.snackbar

import androidx.lifecycle.ViewModel as a1_2
import androidx.lifecycle.MutableLiveData as g0_2


/**
 * Holds the [SnackbarMessage] state for the UI.
 */
class StatusViewModel : a1_2() {

    /**
     * The current [SnackbarMessage] state.
     */
    val state = g0_2<SnackbarMessage>()

}
