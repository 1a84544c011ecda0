/*
 * Backs a ListAdapter with an AdapterDelegatesManager. Each position's view type is the key of the
 * first delegate that claims it, and onCreateViewHolder builds the holder through the delegate
 * under that key. Both bind overloads forward the current list to the manager, which binds by the
 * holder's view type.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import logging2.ChatLogger

internal open class DelegationListAdapter<T>(
        diffCallback: DiffUtil.ItemCallback<T>,
        private val delegatesManager: AdapterDelegatesManager<List<T>>
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        val items = currentList
        // Delegates are asked in ascending key order, so the earliest registered delegate wins
        // when several claim an item.
        for (i in 0 until delegatesManager.delegates.size()) {
            val delegate = delegatesManager.delegates.valueAt(i)
            if (delegate?.isForViewType(position, items) == true) {
                return delegatesManager.delegates.keyAt(i)
            }
        }
        ChatLogger.v("No delegate found for ${if (items is List<*>) items[position] else items} @ position = $position")
        // With no match the item gets view type 0, the key of the first registered delegate.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = currentList
        delegatesManager.dispatchBindViewHolder(items, position, holder, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val items = currentList
        delegatesManager.dispatchBindViewHolder(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = delegatesManager.delegates.get(viewType)
        val viewHolder = delegate?.onCreateViewHolder(parent)
        // A view type with no registered delegate falls back to a plain DelegateViewHolder.
        return viewHolder ?: AdapterDelegatesManager.DelegateViewHolder(parent)
    }
}
