/*
 * Holds adapter delegates keyed by integer view type and routes ViewHolder binding to the delegate
 * registered under the holder's view type; DelegationListAdapter reads the same keys to pick view
 * types and create holders.
 */
package ui.adapter

import android.view.View
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import logging2.ChatLogger

/**
 * Manages [AdapterDelegate]s and binds [RecyclerView.ViewHolder]s by delegating to the [AdapterDelegate]s
 */
internal class AdapterDelegatesManager<T>(
        vararg adapterDelegates: AdapterDelegate<T>
) {

    /**
     * Registered [AdapterDelegate]s
     */
    internal val delegates = SparseArrayCompat<AdapterDelegate<T>>()

    init {

        for (delegate in adapterDelegates) {
            // Keys count up from the current size past taken slots, so three delegates get view
            // types 0, 1 and 2 in argument order.
            var index = delegates.size()
            while (delegates.get(index) != null) {
                index += 1
            }
            delegates.put(index, delegate)
        }
    }

    fun dispatchBindViewHolder(
            items: T,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>?
    ) {
        val viewType = holder.itemViewType
        val delegate = delegates.get(viewType)
        if (delegate != null) {
            // A null payload list, as passed on a full bind, becomes an empty list.
            delegate.onBindViewHolder(items, position, holder, payloads ?: emptyList())
        } else {
            // An unknown view type is only logged, and the holder is left unbound.
            ChatLogger.v("No AdapterDelegate added for ViewType $viewType")
        }
    }

    class DelegateViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
