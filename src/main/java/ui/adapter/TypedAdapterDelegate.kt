package ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * This AdapterDelegate will filter on ViewTypes of Type `I` only.
 *
 * @param I The type of the items for this [AdapterDelegate]
 */
internal abstract class TypedAdapterDelegate<I : T, T, VH : RecyclerView.ViewHolder> :
    AdapterDelegate<List<T>>() {

    override fun isForViewType(position: Int, items: List<T>): Boolean {
        // Position must be within items, or this throws.
        return isForItem(items[position], items)
    }

    /**
     * Returns true, if the item is the type this [AdapterDelegate] can handle.
     *
     * @param item The item of type `T`
     * @param items The data source
     * @return `true` if `item` is of type `I`
     */
    abstract fun isForItem(item: T, items: List<T>): Boolean

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: List<T>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // These casts are unchecked here. They rely on isForItem accepting only items of type I,
        // and on this delegate's onCreateViewHolder having created holder.
        bindItem(items[position] as I, holder as VH, payloads)
    }

    /**
     * Bind data `item` to the given `holder`.
     *
     * @param item The data to bind
     * @param holder The [RecyclerView.ViewHolder] to bind the data to
     * @param payloads The updates of the data set, or an empty [List] if no update is reported
     */
    abstract fun bindItem(item: I, holder: VH, payloads: List<Any>)
}
