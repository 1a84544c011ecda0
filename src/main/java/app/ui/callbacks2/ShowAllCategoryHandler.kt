/*
 * Handles a category tap. The "show all" entry, matched by its localized name, pushes the first
 * recent category with its children removed. Any other category is pushed, with a "show all" child
 * appended when it has children. In both branches the cart view model is then marked visible.
 */
package app.ui.callbacks2

import app.cart.model.ProductCategoryModel
import app.helpers.singletonListOf
import com.priratra.beesforce.R
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryListFragment

class ShowAllCategoryHandler(private val fragment: GalvaNixCategoryListFragment) :
    Function1<ProductCategoryModel, Unit> {
    override fun invoke(category: ProductCategoryModel) {
        // The match compares display names, not ids.
        if (category.name == fragment.getString(R.string.order_taking_label_show_all)) {
            // If recent categories are null or empty, nothing is pushed, but visibility is still
            // set below.
            fragment.getCartViewModel().recentCategories.value?.firstOrNull()?.let {
                fragment.pushCategory(it.copy(categories = emptyList()))
            }
        } else {
            // Example: children [A, B] are pushed as [A, B, SHOW ALL]; a category with no children
            // is pushed unchanged.
            fragment.pushCategory(
                if (category.categories.isNotEmpty()) {
                    category.copy(
                        categories = category.categories.plus(
                            singletonListOf(
                                ProductCategoryModel(
                                    "SHOW ALL",
                                    fragment.getString(R.string.order_taking_label_show_all),
                                    null,
                                    emptyList()
                                )
                            )
                        )
                    )
                } else {
                    category
                }
            )
        }
        fragment.getCartViewModel().isVisible.setValue(true)
    }
}
