package app.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import ui.ButtonMessageViews

import com.priratra.ontap.common.log.Logger
import com.google.android.material.snackbar.BaseTransientBottomBar

import com.google.android.material.snackbar.ContentViewCallback as SnackbarContentViewCallback

import androidx.core.content.ContextCompat

/**
 * Both parent and content must be non-null or the constructor throws, and content is also passed
 * as the content view callback.
 */
open class OnTapSnackbar<T : ConstraintLayout, U : BaseTransientBottomBar<U>> constructor(
    parent: ViewGroup?,
    content: T?
) : BaseTransientBottomBar<U>(parent!!.context, parent, content!!, content) where T : SnackbarContentViewCallback, T : ButtonMessageViews {

    init {
        val view = this.view
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        // Bottom padding plus an equal upward translation lift the bar by bottomOffset, and the
        // zero-duration animation applies the shift at once.
        view.setPadding(20, 0, 20, bottomOffset)
        view.animate().setDuration(0L).translationY(-bottomOffset.toFloat())
    }

    public fun getLayout(): T {
        // Unchecked cast of the first child of c to T.
        return this.view.getChildAt(0) as T
    }

    /**
     * Shows the action button, sets its text and replaces any earlier click listener.
     */
    fun setActionButton(@StringRes buttonText: Int, action: () -> Unit) {
        getLayout()
            .buttonAction.visibility = View.VISIBLE
        getLayout()
            .buttonAction.text = this.view.resources.getText(buttonText)
        getLayout()
            .buttonAction.setOnClickListener(ActionClickListener2(0, action))
    }

    companion object {
        /**
         * Shared by all instances; init reads whatever value the latest make call stored, or 36 if
         * make has never run.
         */
        private var bottomOffset = 36

        /**
         * Creates a custom Snackbar based on the provided parameters.
         *
         * @param v The view to anchor the Snackbar.
         * @param messageText The text message to display.
         * @param duration The duration the Snackbar should be shown ([OnTapSnackbar.Duration]).
         * @param snackId The custom layout ID of the Snackbar.
         * @param bottomPadding The padding at the bottom of the Snackbar.
         * @return The created Snackbar instance, or null if creation fails.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T, U : BaseTransientBottomBar<U>> make(
            v: View,
            messageText: String,
            duration: Duration,
            @LayoutRes snackId: Int,
            bottomPadding: Int
        ): OnTapSnackbar<*, *>? where T : ConstraintLayout, T : SnackbarContentViewCallback, T : ButtonMessageViews {
            try {
                // Stored before the constructor runs because init reads it.
                bottomOffset = bottomPadding

                var parentView: View? = v
                var parent: ViewGroup? = null
                // Walks up from v itself. The first CoordinatorLayout wins; otherwise the decor
                // content view; otherwise the outermost other FrameLayout seen.
                do {
                    if (parentView is CoordinatorLayout) {
                        // We've found a CoordinatorLayout, use it
                        parent = parentView
                        break
                    } else if (parentView is FrameLayout) {
                        if (parentView.id == android.R.id.content) {
                            // If we've hit the decor content view, then we didn't find a CoL in the hierarchy, so use it.
                            parent = parentView
                            break
                        } else {
                            // It's not the content view but we'll use it as our fallback
                            parent = parentView
                        }
                    }

                    // Else, we will loop and crawl up the view hierarchy and try to find a
                    // parent
                    parentView = parentView?.parent as? View
                } while (parentView != null)

                // Only reached when neither v nor any ancestor is a CoordinatorLayout or
                // FrameLayout.
                if (parent == null) {
                    throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                }

                // parent only supplies layout params here, and the inflated view is not attached
                // to it.
                val content = LayoutInflater.from(v.context)
                    .inflate(
                        snackId,
                        parent,
                        false
                    ) as T

                content.textViewMessage.text = messageText

                content.buttonAction.setOnTouchListener(SnackbarTouchListener(content, v))

                val customSnackbar = OnTapSnackbar<T, U>(parent, content)
                customSnackbar.setDuration(duration.value)

                return customSnackbar

            } catch (exception: Exception) {
                Logger.e(exception)
            }
            return null
        }

    }

    /**
     * Represents the duration options for a Snackbar.
     *
     * @constructor Creates a [Duration] instance with a specified value.
     * @param value The duration value in milliseconds.
     */
    enum class Duration(val value: Int) {
        /**
         * Represents a single-line Snackbar duration (5,000 milliseconds).
         */
        SINGLE_LINE(5000),

        /**
         * Represents a multiple-line Snackbar duration (9,000 milliseconds).
         */
        MULTI_LINE(9000),

        /**
         * Represents an interactable Snackbar duration (value -2).
         */
        INTERACTABLE(-2)
    }
}
