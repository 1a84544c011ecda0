/*
 * Holds the categories, subcategories and an optional order preview card as one immutable value,
 * each defaulting to empty or null.
 */
package app.categoryflow

import com.dranero.android.crs.model.welnono.Category
import com.dranero.android.crs.model.welnono.OrderPreviewCard
import com.dranero.android.crs.model.welnono.SubCategory

data class CategoryFlow(
    val categories: List<Category> = emptyList(),
    val subCategories: List<SubCategory> = emptyList(),
    val order: OrderPreviewCard? = null
)
