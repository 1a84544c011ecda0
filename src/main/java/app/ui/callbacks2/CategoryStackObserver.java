/*
 * Reacts to each new category stack by reading its first element as the current category. A
 * category with no children is published as the selected one on the shared view model. Otherwise
 * the view model's isEmpty flag is set to true, the children go to the fragment's list adapter,
 * and the content is shown. In both cases the search text is then set to the category's name.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import app.cart.model.ProductCategoryModel;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryListFragment;
import kotlin.jvm.internal.Intrinsics;
import orders.taking.viewmodel.GalvaNixSearchViewModel;

import java.util.ArrayDeque;
import java.util.List;

/**
 * Shows the category on top of the navigation stack: leaf categories are selected,
 * others have their sub-categories listed.
 */
public final class CategoryStackObserver implements Observer {
    public final GalvaNixCategoryListFragment fragment;

    public CategoryStackObserver(GalvaNixCategoryListFragment galvaNixCategoryListFragment) {
        this.fragment = galvaNixCategoryListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ArrayDeque categoryListStack = (ArrayDeque) obj;
        GalvaNixCategoryListFragment categoryListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(categoryListFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(categoryListStack, "categoryListStack");
        // When firstOrNull yields null (an empty stack), nothing is changed, the title included.
        ProductCategoryModel productCategoryModel = (ProductCategoryModel) kotlin.collections.CollectionsKt.firstOrNull(categoryListStack);
        if (productCategoryModel != null) {
            // An empty sub-category list marks a leaf: such a category becomes the selection
            // instead of opening a deeper list.
            if (productCategoryModel.getCategories().isEmpty()) {
                GalvaNixSearchViewModel viewModel = categoryListFragment.getCartViewModel();
                viewModel.getClass();
                viewModel.getSelectedCategory().setValue(productCategoryModel);
            } else {
                // Set to TRUE before the adapter receives the list, whatever that list's size.
                categoryListFragment.getCartViewModel().isEmpty().setValue(Boolean.TRUE);
                List<ProductCategoryModel> categories = productCategoryModel.getCategories();
                ListAdapter listAdapter = categoryListFragment.categoryListAdapter;
                // An emission while the adapter field is still unset throws
                // UninitializedPropertyAccessException.
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryListAdapter");
                    throw null;
                }
                listAdapter.submitList(categories);
                categoryListFragment.showContent();
            }
            GalvaNixSearchViewModel viewModel2 = categoryListFragment.getCartViewModel();
            String name = productCategoryModel.getName();
            // Runs for leaf and non-leaf categories alike, so the search field always shows the
            // name of the category now on top.
            viewModel2.getSearchText().setValue(name);
        }
    }
}
