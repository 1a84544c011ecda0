package app.chat.state

import android.content.Intent
import android.net.Uri
import app.messaging.MessageType
import zendesk.messaging.android.internal.conversationscreen.ConversationActivity
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

/**
 * Opens an attachment: images are shown in the image viewer activity, anything else
 * is opened with an ACTION_VIEW intent.
 * @param url the URL of the attachment
 * @param attachmentType the type of the attachment
 * @param activity the parent activity
 */
internal class OpenImageAction(private val url: String,
    private val attachmentType: MessageType,
    private val activity: ConversationActivity) : () -> Unit {
    override operator fun invoke() {
        if (attachmentType == MessageType.IMAGE) {
            // This is null when the launching intent carries no CREDENTIALS extra, and it is
            // forwarded unchanged.
            val credentials = with(CredentialsIntentKeys) { activity.intent.credentials }
            val intent = Intent(activity, ImageViewerActivity::class.java).apply {
                with(ImageViewerIntentKeys) {
                    // Inside with(), this means ImageViewerIntentKeys, so the Intent receiver must
                    // be named explicitly.
                    this@apply.credentials = credentials
                    this@apply.uri = url
                }
            }
            activity.startActivity(intent)
        } else {
            // Any app handling ACTION_VIEW for the URL opens it, and credentials are not passed
            // along.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
