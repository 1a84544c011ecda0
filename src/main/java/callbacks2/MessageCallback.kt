package callbacks2

import android.content.Context

/**
 * Both arguments are nullable, so implementations must handle a missing context or key.
 */
interface MessageCallback {
    fun onMessage(context: Context?, key: String?)

    /** Opens the phone's dialer on a contact's number: [onMessage] with the number as its key. */
    fun openContactPhone(context: Context, phone: String?) = onMessage(context, phone)
}
