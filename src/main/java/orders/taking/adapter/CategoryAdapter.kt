/*
 * Lists product categories as cards in a RecyclerView and uses CategoryDiffCallback to compare
 * submitted lists. onCreateViewHolder inflates the category card, verifies its two required child
 * views and builds a CategoryItemBinding. onBindViewHolder sets the title and puts a
 * ThrottledClickListener on the card root. Clicks reach onCategoryClick, which callers assign
 * after creating the adapter.
 */
package orders.taking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.cart.model.ProductCategoryModel
import com.priratra.beesforce.R
import com.priratra.ontap.databinding.CategoryItemBinding

class CategoryAdapter : ListAdapter<ProductCategoryModel, CategoryAdapter.CategoryViewHolder>(
    CategoryDiffCallback()
) {

    /**
     * The click handler is optional and stays null until a caller assigns it.
     */
    var onCategoryClick: ((ProductCategoryModel) -> Unit)? = null

    inner class CategoryViewHolder(val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_order_category, parent, false)

        // Tracks the id reported when a required child view is missing.
        var missingId = R.id.button_go_to_subcategory_order_category
        /**
         * The arrow button is only checked for presence and is not kept in the binding.
         */
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.button_go_to_subcategory_order_category) != null) {
            missingId = R.id.text_view_title_order_category
            val textViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_title_order_category)
            if (textViewTitle != null) {
                // If the root is not a CardView, this cast throws ClassCastException instead of
                // the missing-view error.
                val binding = CategoryItemBinding(view as CardView, textViewTitle)
                return CategoryViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        // The handler is read once per bind, so a row bound before onCategoryClick is set or
        // changed keeps the old value until it is bound again.
        val categoryClick = onCategoryClick

        holder.binding.apply {
            textViewTitle.text = category.name

            root.setOnClickListener(ThrottledClickListener(categoryClick, 0, category))
        }
    }
}
