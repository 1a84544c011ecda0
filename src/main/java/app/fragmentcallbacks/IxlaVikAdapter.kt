/*
 * Displays IxlaVikModel feed items in a RecyclerView, each row showing title, message and a
 * formatted date. Creating a holder finds the date, message and title TextViews in the inflated
 * row and wraps them in a FragmentGalriBexFeedListItemBinding, failing on the first missing id.
 * Binding takes day and month from a SimpleDateFormat pass over postedAt and the hour and minute
 * from a separate java.time pass, both shown in item.zoneId. When the java.time pass fails, the
 * constructor's onDateError runs through the holder instead of the date being set.
 */
package app.fragmentcallbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FragmentGalriBexFeedListItemBinding
import com.priratra.beesforce.R
import com.priratra.ontap.common.log.Logger
import datetime.DateTimeResult
import poc.IxlaVikModel
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

class IxlaVikAdapter(private val onDateError: () -> Unit) :
    ListAdapter<IxlaVikModel, IxlaVikAdapter.IxlaVikViewHolder>(DIFF_CALLBACK) {
    val onItemClick: ((IxlaVikModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IxlaVikViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_poc_profile_feed_list_item, parent, false)

        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = R.id.poc_profile_feed_date
        // Each lookup runs only after the previous view was found, and missingId is advanced
        // before it, so the exception names the first id absent from the layout.
        val dateView: TextView? = ViewBindings.findChildViewById(view, R.id.poc_profile_feed_date)
        if (dateView != null) {
            missingId = R.id.poc_profile_feed_msg
            val messageView: TextView? = ViewBindings.findChildViewById(view, R.id.poc_profile_feed_msg)
            if (messageView != null) {
                missingId = R.id.poc_profile_feed_title
                val titleView: TextView? = ViewBindings.findChildViewById(view, R.id.poc_profile_feed_title)
                if (titleView != null) {
                    // The cast requires the row layout's root to be a LinearLayout; any other root
                    // throws ClassCastException here.
                    val binding = FragmentGalriBexFeedListItemBinding(
                        view as LinearLayout,
                        dateView,
                        messageView,
                        titleView
                    )
                    return IxlaVikViewHolder(binding, onDateError)
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns
        // missingId into its full resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: IxlaVikViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.title.text = item.title
        binding.message.text = item.message

        // Any exception, such as an unparseable postedAt or an unknown zoneId passed to ZoneId.of,
        // is logged and leaves parsedDate empty.
        var parsedDate = try {
            // The quoted 'Z' is a literal, so the text is read as UTC and shown in item.zoneId. For
            // day 05, month 03 and 14:30 the output is "05 03 14:30".
            val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            oldFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = oldFormat.parse(item.postedAt)
            val newFormat = SimpleDateFormat("dd MM HH:mm", Locale.getDefault())
            newFormat.timeZone = TimeZone.getTimeZone(ZoneId.of(item.zoneId))
            date?.let { newFormat.format(it) }.toString()
        } catch (e: Exception) {
            Logger.e(e)
            ""
        }

        // For "05 03 14:30" this yields "05", "03" and "14:30", and only the first part, the day,
        // is used; split never returns an empty list, so an empty parsedDate still enters the
        // block below.
        val splitDate = parsedDate.split(" ")

        if (splitDate.isNotEmpty()) {
            val context = binding.root.context

            // Indexes 3 and 4 hold the month of the "dd MM HH:mm" text; "05 03 14:30" gives "03"
            // and so R.string.march, while an empty parsedDate skips the lookup and gives an empty
            // month.
            val month = if (parsedDate.isNotEmpty() && parsedDate.length >= 2) {
                when (parsedDate.substring(3, 5)) {
                    "01" -> {
                        context.getString(R.string.january)
                    }

                    "02" -> {
                        context.getString(R.string.february)
                    }

                    "03" -> {
                        context.getString(R.string.march)
                    }

                    "04" -> {
                        context.getString(R.string.april)
                    }

                    "05" -> {
                        context.getString(R.string.may)
                    }

                    "06" -> {
                        context.getString(R.string.june)
                    }

                    "07" -> {
                        context.getString(R.string.july)
                    }

                    "08" -> {
                        context.getString(R.string.august)
                    }

                    "09" -> {
                        context.getString(R.string.september)
                    }

                    "10" -> {
                        context.getString(R.string.october)
                    }

                    "11" -> {
                        context.getString(R.string.november)
                    }

                    "12" -> {
                        context.getString(R.string.december)
                    }

                    else -> {
                        ""
                    }
                }
            } else {
                ""
            }

            //check time
            val timeZoneString = item.zoneId
            // ZonedDateTime.parse needs ISO text with an offset or zone; for a postedAt at 12:30
            // UTC and a zoneId two hours ahead, the formatter yields "14:30". Parse and zone
            // errors are RuntimeExceptions and become a FAILURE result.
            val timeResult = try {
                val dateTimeString = item.postedAt
                val zonedDateTime = ZonedDateTime.parse(dateTimeString)
                val convertedDateTime =
                    zonedDateTime.withZoneSameInstant(ZoneId.of(timeZoneString))
                val formatter = DateTimeFormatter.ofPattern("HH:mm")
                val time = formatter.format(convertedDateTime)
                DateTimeResult("SUCCESS", time)
            } catch (e: RuntimeException) {
                Logger.e(e.message)
                DateTimeResult("FAILURE", "")
            }

            // Only a SUCCESS status sets the date text; on FAILURE the text is not set and the
            // holder's onDateError runs instead.
            if (timeResult.status == "SUCCESS") {
                // date_placeholder receives day, month name and time in that order, for example
                // "05", the March string and "14:30".
                binding.date.text = binding.root.context.getString(
                    R.string.date_placeholder,
                    splitDate.first(),
                    month,
                    timeResult.time
                )
            } else {
                holder.onDateError()
            }
        }

        onItemClick?.invoke(item)
    }

    /**
     * Carries the adapter's onDateError so binding can call it through the holder it is given.
     */
    class IxlaVikViewHolder(
        val binding: FragmentGalriBexFeedListItemBinding,
        val onDateError: () -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<IxlaVikModel> = DiffCallback()
    }

    /**
     * Both checks compare whole models with equals, so a row with any changed field counts as a
     * different item and DiffUtil removes and reinserts it rather than updating it in place.
     */
    internal class DiffCallback : DiffUtil.ItemCallback<IxlaVikModel>() {
        override fun areItemsTheSame(
            oldItem: IxlaVikModel,
            newItem: IxlaVikModel
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: IxlaVikModel,
            newItem: IxlaVikModel
        ): Boolean =
            oldItem == newItem
    }
}
