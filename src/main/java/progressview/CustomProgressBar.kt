/*
 * Builds a progress bar view with a text label and updates it through the countdown callbacks it
 * overrides from CountDownHelper. The init block inflates the layout and binds its two required
 * children, failing at construction if either is absent. Progress updates animate the bar.
 * Remaining-time updates put the formatted time into an HTML string and enlarge the time part with
 * a span whose character range depends on the locale. setHeaderTopMargin looks for a tagged header
 * inside container, so container must be set first.
 */
package progressview

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.timer.CountDownHelper
import com.priratra.beesforce.R
import model.TimeRange
import ui.binding.ProgressBarBinding
import java.util.Locale

class CustomProgressBar(val context: Context) : CountDownHelper() {

    val binding: ProgressBarBinding

    var container: ViewGroup? = null

    var headerResized: Boolean = false

    /** True while the bar is added to a screen, so a second show neither re-adds nor restarts it. */
    var isShowing: Boolean = false

    init {
        // Inflated with no parent, so the view stays detached until a caller adds it to a
        // container.
        val view = LayoutInflater.from(context).inflate(R.layout.progress_bar_rectangle, null, false)
        // A missing child view is reported by its resource name
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressbar_custom_progress_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressbar_custom_progress_bar)
            )
        val label = ViewBindings.findChildViewById<TextView>(view, R.id.textview_custom_progress_bar_label)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textview_custom_progress_bar_label)
            )
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        binding = ProgressBarBinding(view as ConstraintLayout, progressBar, label)
    }

    override fun updateProgress(progress: Int) {
        binding.progressbarCustomProgressBar.setProgress(progress, true)
    }

    override fun updateRemainingText(progressText: String) {
        val hourFormat = context.getString(R.string.common_snackbar_connect_to_internet_hour)
        val minuteFormat = context.getString(R.string.common_snackbar_connect_to_internet_minute)
        val htmlSpan = context.getString(R.string.common_progress_bar_time_internet_connect, formatTime(progressText, hourFormat, minuteFormat))

        // The CSS-colors option lets color styles written in the string resource take effect.
        val spanBuilderText = SpannableString(Html.fromHtml(htmlSpan,Html.FROM_HTML_OPTION_USE_CSS_COLORS))

        // The range indexes the rendered text, not the HTML source, and an end past the text
        // length makes setSpan throw.
        spanBuilderText.setSpan(RelativeSizeSpan(1.4f),
            getTimeRange(progressText).start,
            getTimeRange(progressText).finish,0)

        binding.textviewCustomProgressBarLabel.text = spanBuilderText
    }

    fun setHeaderTopMargin(margin: Int) {
        // Nothing happens when container is null or holds no view with the tag.
        val header: View? = container?.findViewWithTag<View>(context.getString(R.string.offline_mode_header_resize_tag))
        // Posting applies the margin on the header's message queue, after the current layout pass.
        header?.post(SetTopMargin(header, margin))
    }

    companion object {
        @JvmStatic
        fun getTimeRange(htmlSpan: String): TimeRange {
            // Integer division by 60 sets the widening: "125" gives 2, so nothing is added, while
            // "45" gives 0, so 2 is added. Non-numeric text throws NumberFormatException.
            val timeToInterspace = htmlSpan.toInt() / 60
            val timeAppendCount = if (timeToInterspace > 0) {
                0
            } else {
                2
            }
            // Spanish gives 7 to 11, or 7 to 13 below 60. English and every other language give 9
            // to 13, or 9 to 15.
            return when (Locale.getDefault().language) {
                "en" ->  TimeRange(
                    9,13 + timeAppendCount
                )
                "es" ->  TimeRange(
                    7, 18 - 7 + timeAppendCount
                )
                else -> TimeRange(9,13 + timeAppendCount)
            }
        }

    }
}
