/*
 * A value type for viewer content and colors; colors stay null unless set, and the title defaults
 * to empty.
 */
package app.conversation2

import android.net.Uri

data class ImageViewerState  constructor(
     val uri: String? = null,
     val title: String? = "",
     val description: String? = null,
     val logo: Uri? = null,
     val toolbarColor: Int? = null,
     val statusBarColor: Int? = null
)
