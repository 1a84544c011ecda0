// Stand-in for the Zendesk messaging SDK's attachment picker screen (not served by any registry).
package zendesk.messaging.android.internal.conversationscreen.attachments

import androidx.appcompat.app.AppCompatActivity

open class AttachmentActivity : AppCompatActivity()
