package app.snackbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData


/**
 * Holds the [SnackbarMessage] state for the UI.
 */
class StatusViewModel : ViewModel() {

    /**
     * The current [SnackbarMessage] state.
     */
    val state = MutableLiveData<SnackbarMessage>()

}
