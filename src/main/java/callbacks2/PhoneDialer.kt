package callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** The contact service: opens the phone app on the number it is given; no context or number does nothing. */
class PhoneDialer : MessageCallback {
    override fun onMessage(context: Context?, key: String?) {
        if (context == null || key.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$key"))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
    }
}
