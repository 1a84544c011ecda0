/*
 * With caseId 0, renders the order-taking product list from paging load states; any other id shows
 * a short snackbar on VisitActivity for a SnackbarMessage. In the list branch, search is switched
 * off on every emission and switched back on only when a loaded page has items. Search therefore
 * stays disabled during loading, after an empty page and for any other LoadState.
 */
package app.ui.callbacks2;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment;
import com.priratra.ontap.visit.activity.VisitActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.Collection;

import app.galvanix.state.LoadState;
import app.cart.model.PaginationResult;
import app.ui.binding2.FragmentContainerBinding;
import app.fragment.nav.VisitHelpers;
import views.ViewUtils;
import databinding.OrderTakingItemListBinding;
import app.snackbar.SnackbarMessage;

public final class StateObserver implements Observer {
  public final int caseId;
  public final Object target;

  public StateObserver(int id0, Object realExternal) {
    this.caseId = id0;
    this.target = realExternal;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.caseId) {
      case 0:
        GalvaNixItemListFragment fragment = (GalvaNixItemListFragment) this.target;
        LoadState state = (LoadState) obj;
        fragment.getCatalogViewModel().setSearchEnabled(false);
        if (state instanceof LoadState.Loading) {
          // Only the first page replaces the list with the loading view; loading a later page
          // keeps the current rows visible.
          if (fragment.currentPage == 0) {
            OrderTakingItemListBinding binding = fragment.binding;
            RecyclerView recyclerView = binding.recyclerViewOrderItem;
            ViewUtils.hide(recyclerView);
            StateLayout stateLayout = binding.otProductsStateLayoutFragment;
            ViewUtils.hide(stateLayout);
            fragment.showLoading();
          }
        } else if (state instanceof LoadState.Loaded) {
          LoadState.Loaded loaded = (LoadState.Loaded) state;
          // The loaded state goes to handlePaginatedResult together with an ItemListUpdater built
          // from the same fragment and state.
          fragment.handlePaginatedResult(loaded, new ItemListUpdater(fragment, loaded));
          // With a non-empty page, the list is shown (0, View.VISIBLE), the state layout is hidden
          // (8, View.GONE) and any snackbar left on the fragment is dismissed. An empty page
          // leaves these views untouched here.
          if (!((Collection) ((PaginationResult) loaded.getResult()).getItems()).isEmpty()) {
            OrderTakingItemListBinding binding2 = fragment.binding;
            binding2.recyclerViewOrderItem.setVisibility(0);
            OrderTakingItemListBinding binding3 = fragment.binding;
            binding3.otProductsStateLayoutFragment.setVisibility(8);
            BaseTransientBottomBar snackbar = fragment.snackbar;
            if (snackbar != null) {
              snackbar.dismiss();
            }
            fragment.getCatalogViewModel().setSearchEnabled(true);
          }
        }
        return;
      default:
        VisitActivity activity = (VisitActivity) this.target;
        SnackbarMessage model = (SnackbarMessage) obj;
        // A null message is ignored. The message is a string resource id resolved through the
        // activity, and the snackbar is anchored on the fragment container.
        if (model != null) {
          String string = activity.getString(model.getMessage());
          FragmentContainerBinding containerBinding = activity.binding;
          FragmentContainerView fragmentContainer = containerBinding.fragmentContainer;
          BaseTransientBottomBar bar = VisitHelpers.makeDefaultShortSnackbar(fragmentContainer, string, app.snackbar.OnTapSnackbar.Duration.SINGLE_LINE);
          if (bar != null) {
            bar.show();
          }
        }
        return;
    }
  }
}
