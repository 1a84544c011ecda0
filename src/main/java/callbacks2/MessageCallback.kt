package callbacks2

import android.content.Context

/**
 * Both arguments are nullable, so implementations must handle a missing context or key.
 */
interface MessageCallback {
    fun onMessage(context: Context?, key: String?)

    /** The contact service's dialler: opens [phone] in the phone app. */
    fun openContactPhone(context: Context?, phone: String?) = onMessage(context, phone)
}
