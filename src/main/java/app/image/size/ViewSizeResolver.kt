package app.image.size

import android.view.View
import android.view.ViewGroup

/** Resolve the size of the target [view] using its width and height. */
interface ViewSizeResolver<T : View> : SizeResolver {

    val view: T

    // If true, return the view's size - its padding.
    val subtractPadding: Boolean

    object ViewSizeUtils {
        fun computeSize(view: ViewSizeResolver<*>): PixelSize? {
            // With no layout params this falls back to MATCH_PARENT, which is negative, so the
            // laid-out size is used.
            val paramWidth = view.view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            val width = calculateDimension(
                view = view,
                paramSize = paramWidth,
                boundSize = view.view.width,
                padding = if (view.subtractPadding) view.view.paddingLeft + view.view.paddingRight else 0,

                horizontal = true)
            // The height is not computed when the width is unknown. Null tells callers to wait for
            // layout.
            if (width <= 0) return null

            val paramHeight = view.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
            val height = calculateDimension(
                view = view,
                paramSize = paramHeight,
                boundSize = view.view.height,
                padding = if (view.subtractPadding) view.view.paddingTop + view.view.paddingBottom else 0,
                horizontal = false)
            if (height <= 0) return null

            return PixelSize(width, height)
        }

        fun calculateDimension(
            view: ViewSizeResolver<*>,
            paramSize: Int,
            boundSize: Int,
            padding: Int,

            horizontal: Boolean
        ): Int {
            // An explicit size wins. For example, 200 minus 16 of padding gives 184. MATCH_PARENT
            // and WRAP_CONTENT are negative, so they fall through.
            val paddingSize = paramSize - padding
            if (paddingSize > 0) return paddingSize

            val subtractPaddingSize = boundSize - padding
            // Otherwise the measured size is used, which is zero before layout.
            if (subtractPaddingSize > 0) return subtractPaddingSize

            return when (paramSize) {
                // Neither the layout params nor the view provide a usable size.
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    // Return the size of the display
                    val displayMetrics = view.view.context.resources.displayMetrics
                    // The display size is returned as it is, without subtracting padding.
                    if (horizontal) displayMetrics.widthPixels else displayMetrics.heightPixels
                }

                // The size can't be determined.
                else -> -1
            }
        }
    }
}
