/*
 * Keeps an attachment field's list and attach button in step with its adapter: on each data change
 * it shows the list only while the field has a selection, and blocks attaching once the adapter's
 * item count reaches the field's maximum.
 */
package app.welnono

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import com.dranero.android.crs.features.welnono.components.CustomAttachmentField

class AttachmentAdapterObserver(
    val attachmentField: CustomAttachmentField
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        val rv = attachmentField.findCachedViewById(R.id.caf_recyclerView) as RecyclerView
        rv.visibility = if (attachmentField.hasSelection()) View.VISIBLE else View.GONE

        (attachmentField.findCachedViewById(R.id.caf_recyclerView) as RecyclerView)?.adapter?.let { adapter ->
            val hasSlots = adapter.itemCount < attachmentField.maxAttachments
            attachmentField.attachmentLimitReached = !hasSlots
            (attachmentField.findCachedViewById(R.id.caf_button_attach) as Button?)?.isEnabled = hasSlots
        }
    }
}
