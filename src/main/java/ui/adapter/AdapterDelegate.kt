package ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An AdapterDelegate knows how to create and bind ViewHolders for a Adapter.
 */
internal abstract class AdapterDelegate<T> {

    /**
     * Returns true, if the [AdapterDelegate] is responsible for the given data element.
     *
     * @param items The items source the adapter uses.
     * @param position The position in the data source
     * @return `true` if this [AdapterDelegate] is responsible for the item at [position]
     */
    abstract fun isForViewType(position: Int, items: T): Boolean

    /**
     * This method will be called by the [DelegationListAdapter] from [DelegationListAdapter.onCreateViewHolder].
     * If the [isForViewType] method returns `true`, the [AdapterDelegate] is supposed to
     * create and return a [RecyclerView.ViewHolder].
     */
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    /**
     * This method will be called by the [DelegationListAdapter] from [DelegationListAdapter.onBindViewHolder].
     * If the [isForViewType] method returns `true`, the [AdapterDelegate] is supposed to
     * bind something to the [RecyclerView.ViewHolder].
     *
     * @param items    The items source the adapter uses.
     * @param position   The position in the data source the [AdapterDelegate]
     *                   is supposed to bind something to the [RecyclerView.ViewHolder].
     * @param holder     The [RecyclerView.ViewHolder] to bind the data
     * @param payloads   A [List], holding updates of the data set or an empty [List] if no update is reported
     */
    abstract fun onBindViewHolder(
        items: T,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    )
}
