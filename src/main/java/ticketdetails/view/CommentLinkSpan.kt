/*
 * Makes one comment link tappable: a tap builds an explicit intent for a web view activity and
 * lets WebViewIntentConfigurer fill it from the link's alias and URL. The activity class is looked
 * up by name at runtime, and any exception while building or starting the intent is logged through
 * Timber instead of being thrown.
 */
package ticketdetails.view

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import app.webview.WebViewIntentConfigurer
import com.dranero.android.crs.model.publiccomments.component.CommentLinkComponent
import com.dranero.android.crs.model.publiccomments.v2.ContentWithAttachments
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import timber.log.Timber

public class CommentLinkSpan(
    val holder: CommentViewHolder,
    val component: CommentLinkComponent,
    val view: TicketDetailsView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = holder.viewBinding.root.context
        val url = component.url
        val title = component.alias
        val configureIntent: (Intent) -> Unit = WebViewIntentConfigurer(title, url)

        try {
            val intent = Intent(
                context,
                Class.forName("com.dranero.android.crs.common.view.WebViewActivity")
            ).apply {
                configureIntent(this)
                // Assigning flags replaces any flags configureIntent set; NEW_TASK lets
                // startActivity run from a context that is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }

        view as ContentWithAttachments
        component.alias
        component.url
    }
}
