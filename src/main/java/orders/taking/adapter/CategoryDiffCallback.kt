/*
 * Compares category rows for DiffUtil: entries with equal ids are the same row, and a row is
 * redrawn only when the old and new objects are unequal.
 */
package orders.taking.adapter

import androidx.recyclerview.widget.DiffUtil
import app.cart.model.ProductCategoryModel

class CategoryDiffCallback : DiffUtil.ItemCallback<ProductCategoryModel>() {

    override fun areItemsTheSame(
        oldItem: ProductCategoryModel,
        newItem: ProductCategoryModel
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ProductCategoryModel,
        newItem: ProductCategoryModel
    ): Boolean {
        return oldItem == newItem
    }
}
