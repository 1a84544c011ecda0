package app.webview

import android.content.Intent

/**
 * Puts the title and the address that WebViewActivity shows (its "WebViewTitle" and "WebViewUrl"
 * extras) into the intent that opens it.
 */
class WebViewIntentConfigurer(
    private val title: String?,
    private val url: String?
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("WebViewTitle", title)
        intent.putExtra("WebViewUrl", url)
    }
}
