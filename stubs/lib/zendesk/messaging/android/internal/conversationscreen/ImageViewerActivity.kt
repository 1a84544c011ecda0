// Stand-in for the Zendesk messaging SDK's image viewer screen (not served by any registry).
package zendesk.messaging.android.internal.conversationscreen

import androidx.appcompat.app.AppCompatActivity

open class ImageViewerActivity : AppCompatActivity()
