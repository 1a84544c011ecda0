/*
 * Builds a custom bottom bar from an inflated BFSnackbarView and shows it inside the root layout
 * found from any given view. The companion's factories inflate the view, copy the content,
 * settings and flag parameters onto it, set its bottom margin, then wrap it in BfSnackbar and set
 * the display time. Callers get null when no root layout is found.
 */
package app.snackbar2

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.helpers.LayoutUtils
import app.galvanix.SwitchingClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView
import com.google.android.material.snackbar.BaseTransientBottomBar

class BfSnackbar(
    parent: ViewGroup,
    view: BFSnackbarView
) : BaseTransientBottomBar<BfSnackbar>(parent.context, parent, view, view) {

    /**
     * What the bar shows; only message is required.
     */
    data class ContentParameter(
        val message: String,
        val actionButtonText: String = "",
        val icon: Drawable? = null
    )

    data class FlagsParameter(
        val dismissOnClick: Boolean = true,
        val marginBottomSize: MarginSize = MarginSize.LONG,
        val focusableSnackbar: Boolean = false,
    )

    /**
     * Values are milliseconds handed to the bar's duration, for example SHORT is 3,000 + 2,000 =
     * 5,000.
     */
    enum class Duration2(val value: Int){
        SHORT(3_000 + 2_000),
        MEDIUM(7_000 + 2_000),
        LONG(13_000 + 2_000)
    }

    /**
     * Bottom margins converted from dp to pixels with the system display density once, when the
     * enum loads; at density 2.0, LONG is 72 * 2 = 144 px.
     */
    enum class MarginSize(val value: Int){
        NONE((0 * Resources.getSystem().displayMetrics.density).toInt()),
        SHORT((28 * Resources.getSystem().displayMetrics.density).toInt()),
        MEDIUM((56 * Resources.getSystem().displayMetrics.density).toInt()),
        LONG((72 * Resources.getSystem().displayMetrics.density).toInt())
    }

    /**
     * Display settings with no defaults, unlike the other two parameter classes.
     */
    data class SettingsParameter(
        val duration: Duration2,
        val type: BFSnackbarView.SnackbarIconType,
        val action: BFSnackbarView.SnackbarActionState,

    )

    private val contentView: View

    init {
        // The base layout hosting the snackbar content, not the inflated view itself
        contentView = this.view.getChildAt(0)
        // Makes the base bar's own background transparent so nothing is painted behind the
        // inflated view.
        this.view.setBackgroundColor(ContextCompat.getColor(this.view.context, android.R.color.transparent))
    }

    companion object {

        fun create(
            view: View,
            contentParameter: ContentParameter,
            settingsParameter: SettingsParameter,
            flagsParameter: FlagsParameter,
        ): BfSnackbar? {
            // Returns null rather than throwing when no root layout is found, so the result must
            // be null-checked.
            val layout = LayoutUtils.findRootLayout(view) ?: return null
            // Inflating with layout as parent but without attaching gives the view layout params
            // from that parent, which applyBottomMargin then casts to margin params.
            val bfSnackbarView =
                LayoutInflater.from(view.context)
                    .inflate(R.layout.bf_snackbar_view, layout, false) as BFSnackbarView

            bfSnackbarView.run {
                type = settingsParameter.type
                duration = settingsParameter.duration
                textViewMessage = contentParameter.message
                action = settingsParameter.action
                actionButtonText = contentParameter.actionButtonText
                icon = contentParameter.icon

                applyBottomMargin(this, flagsParameter.marginBottomSize)
                // A focusable bar can take accessibility focus, so screen readers announce it.
                isFocusable = flagsParameter.focusableSnackbar
            }

            return BfSnackbar(layout, bfSnackbarView).also { snackbar ->
                if (flagsParameter.dismissOnClick) snackbar.contentView.setOnClickListener(SwitchingClickListener(1, snackbar))
                // Sets the base bar's display time apart from the enum given to the view; MEDIUM
                // gives 9,000 ms.
                snackbar.duration = settingsParameter.duration.value
            }
        }

        /**
         * Same steps as create, plus forwarding the view's action clicks to onActionClick.
         */
        fun createWithAction(
            view: View,
            contentParameter: ContentParameter,
            settingsParameter: SettingsParameter,
            flagsParameter: FlagsParameter,
            onActionClick: () -> Unit
        ): BfSnackbar? {
            val layout = LayoutUtils.findRootLayout(view) ?: return null
            val bfSnackbarView =
                LayoutInflater.from(view.context)
                    .inflate(R.layout.bf_snackbar_view, layout, false) as BFSnackbarView

            bfSnackbarView.run {
                type = settingsParameter.type
                duration = settingsParameter.duration
                textViewMessage = contentParameter.message
                action = settingsParameter.action
                actionButtonText = contentParameter.actionButtonText
                icon = contentParameter.icon
                setActionClickListener { onActionClick() }
                applyBottomMargin(this, flagsParameter.marginBottomSize)
                // A focusable bar can take accessibility focus, so screen readers announce it.
                isFocusable = flagsParameter.focusableSnackbar
            }

            return BfSnackbar(layout, bfSnackbarView).also { snackbar ->
                if (flagsParameter.dismissOnClick) snackbar.contentView.setOnClickListener(SwitchingClickListener(1, snackbar))
                snackbar.duration = settingsParameter.duration.value
            }
        }

        /**
         * FlagsParameter defaults mean dismiss on click, LONG bottom margin and not focusable.
         */
        fun createWithDefaultFlags(
            view: View,
            contentParameter: ContentParameter,
            settingsParameter: SettingsParameter,
        ): BfSnackbar? {

            return create(view, contentParameter, settingsParameter, FlagsParameter())
        }

        /**
         * Keeps the other three margins and replaces only the bottom one; the cast throws if the
         * params are not margin params, and reassigning layoutParams makes the view lay out again.
         */
        fun applyBottomMargin(view: BFSnackbarView, marginBottomSize: MarginSize) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, marginBottomSize.value)
            view.layoutParams = params
        }
    }
}
