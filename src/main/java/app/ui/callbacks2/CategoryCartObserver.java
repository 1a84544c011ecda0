/*
 * Observer that runs the same steps on every emission. It marks the cart as fetched, asks the cart
 * view model to reload items when both account ids are known, and removes any cart fragment found
 * under its class-name tag from the parent fragment manager.
 */
package app.ui.callbacks2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import orders.taking.viewmodel.GalvaNixCartCatalogViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryCartObserver implements androidx.lifecycle.Observer {
    public final GalvaNixCategoryFragment fragment;

    public CategoryCartObserver(GalvaNixCategoryFragment galvaNixCategoryFragment) {
        this.fragment = galvaNixCategoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean isItAPartialOrder = (Boolean) obj;
        GalvaNixCategoryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getCartViewModel().setCartFetched(true);
        GalvaNixCartCatalogViewModel galvaNixCartCatalogViewModel = fragment.getCartViewModel();
        String beesAccountId = fragment.getBeesAccountId();
        String accountId = fragment.getAccountId();
        galvaNixCartCatalogViewModel.getClass();
        // Both ids must be non-null. If either is missing, the reload is skipped but the cart is
        // still flagged as fetched above.
        if (beesAccountId != null && accountId != null) {
            galvaNixCartCatalogViewModel.getCartItems(beesAccountId, accountId);
        }
        Fragment cartFragment = fragment.getParentFragmentManager().findFragmentByTag("com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment");
        if (cartFragment != null) {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            // The fragment is removed through the same parent manager it was found in. commit
            // schedules the removal, so it takes effect on a later main-thread pass, not inside
            // this call.
            transaction.remove(cartFragment);
            transaction.commit();
        }
    }
}
