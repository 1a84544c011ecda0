/*
 * Maps the observed shouldHide flag onto the category RecyclerView: true sets it to 8 (GONE) and
 * false sets it to 0 (VISIBLE). The fragment's binding must exist, so an emission after the view
 * is destroyed throws, and a null flag throws as well.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryListFragment;
import kotlin.jvm.internal.Intrinsics;
import databinding.OrderTakingCategoryListFragmentBinding;

/**
 * Hides or shows the category list depending on the observed flag.
 */
public final class CategoryVisibilityObserver implements Observer {
    public final GalvaNixCategoryListFragment fragment;

    public CategoryVisibilityObserver(GalvaNixCategoryListFragment galvaNixCategoryListFragment) {
        this.fragment = galvaNixCategoryListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        GalvaNixCategoryListFragment categoryListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(categoryListFragment, "this$0");
        OrderTakingCategoryListFragmentBinding galvaNixCategoryListFragmentBinding = categoryListFragment._binding;
        Intrinsics.checkNotNull(galvaNixCategoryListFragmentBinding);
        View recyclerViewOrderCategory = galvaNixCategoryListFragmentBinding.recyclerViewOrderCategory;
        Intrinsics.checkNotNullExpressionValue(recyclerViewOrderCategory, "binding.recyclerViewOrderCategory");
        Intrinsics.checkNotNullExpressionValue((Boolean) obj, "shouldHide");
        // GONE instead of INVISIBLE, so the hidden list also frees its layout space.
        recyclerViewOrderCategory.setVisibility(((Boolean) obj).booleanValue() ? 8 : 0);
    }
}
