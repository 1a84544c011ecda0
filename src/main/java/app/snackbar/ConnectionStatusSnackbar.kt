/*
 * Shows a countdown inside a snackbar card while the device has no internet connection. The
 * constructor inflates the layout and binds the button, donut progress and title by hand, failing
 * fast if any of them is missing. The CountDownHelper overrides write the formatted remaining time
 * and the fill level into the donut, and set the title.
 */
package app.snackbar

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.timer.CountDownHelper

import com.priratra.beesforce.R
import com.priratra.ontap.uitoolkit.charts.DonutProgress
import com.google.android.material.snackbar.Snackbar

import ui.binding.SnackbarStatusBinding

class ConnectionStatusSnackbar(private val context: Context) : CountDownHelper() {
    val binding: SnackbarStatusBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.snackbar_status_connection, null, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.button_i_understand
        val buttonIUnderstand = ViewBindings.findChildViewById<View>(view, R.id.button_i_understand) as TextView?
        var donutProgress: DonutProgress? = null
        var title: TextView? = null
        // The lookups are nested so that missingId always names the first view not found; a later
        // id is only searched once the earlier views exist.
        if (buttonIUnderstand != null) {
            missingId = R.id.common_snackbar_donut_progress
            donutProgress = ViewBindings.findChildViewById<View>(view, R.id.common_snackbar_donut_progress) as DonutProgress?
            if (donutProgress != null) {
                missingId = R.id.common_snackbar_title
                title = ViewBindings.findChildViewById<View>(view, R.id.common_snackbar_title) as TextView?
            }
        }
        if (buttonIUnderstand == null || donutProgress == null || title == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated root is cast to CardView, so the layout's root element must be a CardView.
        binding = SnackbarStatusBinding(buttonIUnderstand, title, view as CardView, donutProgress)
    }

    var snackbar: Snackbar? = null

    override fun updateRemainingText(progressText: String) {
        val hourString = context.getString(R.string.common_snackbar_connect_to_internet_hour)
        val minuteString = context.getString(R.string.common_snackbar_connect_to_internet_minute)

        // Each occurrence of the minute label in the formatted time gets a newline in front, which
        // puts it on its own line inside the donut.
        val formattedTime = formatTime(
                progressText = progressText,
                minutesDivider = hourString,
                minText = minuteString
            ).replace(
            minuteString,
            "\n${context.getString(R.string.common_snackbar_connect_to_internet_minute)}"
        )

        binding.commonSnackbarTitle.text = context.getString(R.string.common_snackbar_connect_to_internet)

        binding.commonSnackbarDonutProgress.progressText = formattedTime
    }

    override fun updateProgress(timeRunning: Int) {
        // The donut empties as time runs: timeRunning 30 gives progress 70, and 100 gives progress
        // 0.
        val progress = 100 - timeRunning
        binding.commonSnackbarDonutProgress.progress = progress
    }
}
