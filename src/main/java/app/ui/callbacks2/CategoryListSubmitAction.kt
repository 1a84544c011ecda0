/*
 * Reloads categories through the category view model, but only when both accountId and
 * beesAccountId are non-null; otherwise it does nothing.
 */
package app.ui.callbacks2

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryListFragment

class CategoryListSubmitAction(private val fragment: GalvaNixCategoryListFragment) :
    Function0<Unit> {
    override fun invoke() {
        if (fragment.accountId != null && fragment.beesAccountId != null) {
            fragment.categoryViewModel.loadCategories(
                fragment.accountId!!,
                fragment.beesAccountId!!
            )
        }
    }
}
