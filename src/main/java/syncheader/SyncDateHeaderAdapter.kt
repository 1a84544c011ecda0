/*
 * Shows one header row with the number of hours since the last sync. The text is built in
 * onBindViewHolder from lastSyncTime. Assigning that field does not notify the adapter, so the row
 * shows the new value only after it is rebound.
 */
package syncheader

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class SyncDateHeaderAdapter:
    RecyclerView.Adapter<SyncDateHeaderAdapter.SyncDateViewHolder>() {

    /**
     * When this is null, the row's text is cleared.
     */
    var lastSyncTime : LocalDateTime? = null

    class SyncDateViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyncDateViewHolder {
        /**
         * The root of the inflated layout must be a TextView, or the cast throws.
         */
        val v = (LayoutInflater.from(parent.context)
            .inflate(R.layout.view_header_sync_date, parent, false)
            ?: throw NullPointerException("rootView")) as TextView
        return SyncDateViewHolder(v)
    }

    override fun onBindViewHolder(holder: SyncDateViewHolder, position: Int) {
        val lastSync = lastSyncTime

        if (lastSync == null) {
            holder.textView.text = ""
        } else {
            val context = holder.textView.context
            val now = LocalDateTime.now()
            // Counts whole hours only, so a sync 2 hours 59 minutes ago shows 2. A lastSyncTime in
            // the future gives a negative number.
            val updatedSince = ChronoUnit.HOURS.between(lastSync, now)

            holder.textView.text = context.getString(R.string.updated_at, updatedSince.toString())
        }
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, even when lastSyncTime is null.
        return 1
    }
}
