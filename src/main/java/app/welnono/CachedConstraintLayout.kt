/*
 * Declares an abstract ConstraintLayout base that passes context, attributes and default style
 * straight through.
 */
package app.welnono

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class CachedConstraintLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle)
