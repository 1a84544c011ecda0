package app.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranero.android.crs.common.view.WebViewActivity

/**
 * Class WebViewLinkClient, extends from WebViewClient to listen to the
 * loading of the web view and identifies which link was clicked by the user.
 *
 * @param activity [WebViewActivity]
 */
class WebViewLinkClient(val activity: WebViewActivity): WebViewClient() {

    /**
     * Listens and retrieves the loading of the WebView. The purpose of listening to this
     * callback is to know when the WebView has finished loading the URL in order to hide
     * the progress bar the user sees while waiting to finish loading it.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every finished page load, so the progress bar also stays hidden for pages
        // opened later in the same view.
        activity.progressBar.visibility = View.GONE
    }

    /**
     * Checks the URL the user is about to load. Links whose path matches one of the
     * app's known routes are handed to the system as a view intent; any other link
     * is loaded by the WebView as usual.
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives the string "null", which has no "//" and so falls through to the
        // default loading below.
        val url = request?.url.toString()
        // URLs without "//" have no path part to match
        val path = url.split("//").getOrElse(1) { "" }
        val isWebViewLink = listOf(
            "/support/requests/history",
            "/support/requests/new",
            "/support",
            "/support/requests/view",
            "/cms/index/home",
            "/checkout/cart",
            "/brands?brandId=",
            "/categories?categoryId=",
            "/products?id=",
            "/checkout/cart",
            "/combos?id=",
            "/customer/account",
            "/sales/order/history",
            "/invoices",
            "/rewards",
            "/rewards?tabName=challenges",
            "/rewards?tabName=redeem",
            "/combos",
            "/discounts"
        ).any { key -> path.contains(key) }
        // Returning true stops the WebView from loading the link itself once it has been handed to
        // the system.
        return if (isWebViewLink) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(request?.url.toString())
            activity.startActivity(i)
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
