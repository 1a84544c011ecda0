// Stand-in for the Zendesk messaging UI's file cell (not served by any registry); the tree's copy
// of the UI names it app.filestate.FileCellView and renders into it through FileStateHolder.
package app.filestate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FileCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
