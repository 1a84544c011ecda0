package app.evsafen.state

import com.dranero.android.crs.model.selrelio.SelreLioData

/**
 * The sales representatives screen's state: nothing asked yet, loading, the list (or none), or the
 * error's message.
 */
sealed class SelreLioState {
    object Initial : SelreLioState()
    object Loading : SelreLioState()
    object Empty : SelreLioState()
    data class Success(val response: SelreLioData) : SelreLioState()
    data class Error(val message: String) : SelreLioState()
}
