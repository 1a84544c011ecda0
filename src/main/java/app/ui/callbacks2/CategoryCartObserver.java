package app.ui.callbacks2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import orders.taking.viewmodel.GetCartItemsCoroutine;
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
        int categoryIndex = GalvaNixCategoryFragment.defaultIndex;
        GalvaNixCategoryFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        androidx.lifecycle.c1_2 viewModelLazy = fragment.viewModelLazy;
        ((GalvaNixCartCatalogViewModel) viewModelLazy.getValue()).cartFetched = true;
        GalvaNixCartCatalogViewModel galvaNixCartCatalogViewModel = (GalvaNixCartCatalogViewModel) viewModelLazy.getValue();
        String beesAccountId = fragment.getBeesAccountId();
        String accountId = fragment.getAccountId();
        galvaNixCartCatalogViewModel.getClass();
        // The cart fetch starts only with both account ids present. Either one null skips it
        // silently.
        if (beesAccountId != null && accountId != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(galvaNixCartCatalogViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetCartItemsCoroutine(galvaNixCartCatalogViewModel, beesAccountId, accountId, null));
        }
        Fragment cartFragment = fragment.getParentFragmentManager().D("com.priratra.ontap.orders.taking.view.fragment.GalvaNixCartFragment");
        // The cart fragment transaction runs whether or not a fetch was started, and only if a
        // fragment with that tag exists.
        if (cartFragment != null) {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(parentFragmentManager);
            transaction.n(cartFragment);
            transaction.i();
        }
    }
}
