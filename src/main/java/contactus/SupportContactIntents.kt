package contactus

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the apps that reach customer support: the dialer with the support phone number,
 * WhatsApp's link for the support number, and the browser with a support page. Started from an
 * application context, so each activity gets a new task; a device with no app for the link is
 * left as it is.
 */
internal object SupportContactIntents {

    fun dialPhone(context: Context, phoneNumber: String) =
        open(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    fun openWhatsApp(context: Context, phoneNumber: String) =
        open(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + phoneNumber.filter(Char::isDigit))))

    fun openUrl(context: Context, url: String) =
        open(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun open(context: Context, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
