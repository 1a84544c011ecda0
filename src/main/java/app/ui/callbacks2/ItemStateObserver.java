/*
 * When caseId is 0, drives the order-taking product list from search-state emissions; any other id
 * forwards every value into a SwitchingLiveData target. In the search branch, each emission first
 * cancels the view model's running search job. Initial then reloads the category's products from
 * scratch, ClearedSearch shows an empty-result state, and Search restarts paging at page 0 with
 * the new query. Any other SearchState value only cancels the job.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment;

import java.util.Objects;

import app.galvanix.state.SearchState;
import app.cart.model.ProductCategoryModel;
import app.ui.SwitchingLiveData;
import views.ViewUtils;
import databinding.OrderTakingItemListBinding;
import emptystate.EmptyState;
import orders.taking.viewmodel.GalvaNixItemListViewModel;

public final class ItemStateObserver implements Observer {
  public final int caseId;
  public final Object target;

  public ItemStateObserver(int id0, Object realExternal) {
    this.caseId = id0;
    this.target = realExternal;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    switch (this.caseId) {
      case 0:
        GalvaNixItemListFragment fragment = (GalvaNixItemListFragment) this.target;
        SearchState state = (SearchState) obj;
        kotlinx.coroutines.Job job = fragment.getGalvaNixViewModel().getSearchJob();
        // The job is cancelled first so that a search started for an earlier state does not carry
        // on after the state changes; a null job is skipped.
        if (job != null) {
          job.cancel((java.util.concurrent.CancellationException) null);
        }
        boolean isInitial = Objects.equals(state, SearchState.Initial.INSTANCE);
        // One empty list, shared by every branch that clears the adapter.
        java.util.List emptyList = kotlin.collections.CollectionsKt.emptyList();
        if (isInitial) {
          ProductCategoryModel category = fragment.getCategory();
          // With no category id, the catalog is always marked empty and hasSearched is reset. With
          // the COMBOS category this happens only after a search has been made, and any other
          // category keeps both values.
          if ((category == null ? null : category.getId()) != null) {
            ProductCategoryModel category2 = fragment.getCategory();
            if (Objects.equals(category2 != null ? category2.getId() : null, "COMBOS") && fragment.getCatalogViewModel().getHasSearched()) {
              fragment.getCatalogViewModel().isEmpty().setValue(Boolean.TRUE);
              fragment.getCatalogViewModel().setHasSearched(false);
            }
          } else {
            fragment.getCatalogViewModel().isEmpty().setValue(Boolean.TRUE);
            fragment.getCatalogViewModel().setHasSearched(false);
          }
          // Both the list and the state layout are hidden and the adapter is cleared before the
          // loader shows, so neither old rows nor an old state message stay on screen while
          // products reload.
          fragment.setLoading(true);
          OrderTakingItemListBinding binding = fragment.binding;
          RecyclerView recyclerView = binding.recyclerViewOrderItem;
          ViewUtils.hide(recyclerView);
          StateLayout stateLayout = binding.otProductsStateLayoutFragment;
          ViewUtils.hide(stateLayout);
          fragment.getProductsAdapter().submitList(emptyList);
          fragment.showLoading();
          fragment.loadProducts();
        } else if (Objects.equals(state, SearchState.ClearedSearch.INSTANCE)) {
          fragment.getProductsAdapter().submitList(emptyList);
          String string = fragment.getString(R.string.order_taking_no_products_in_search_message);
          fragment.showStateLayout(new EmptyState(string, R.drawable.opzz, null));
        } else if (state instanceof SearchState.Search) {
          // Resetting currentPage to 0 makes the new query start at the first page, which matches
          // the page number passed to search.
          fragment.currentPage = 0;
          fragment.getProductsAdapter().submitList(emptyList);
          GalvaNixItemListViewModel galvaNixViewModel = fragment.getGalvaNixViewModel();
          String accountId = fragment.getAccountId();
          ProductCategoryModel category3 = fragment.getCategory();
          String categoryId = category3 != null ? category3.getId() : null;
          String beesAccountId = fragment.getBeesAccountId();
          String query = ((SearchState.Search) state).getQuery();
          galvaNixViewModel.search(0, accountId, beesAccountId, categoryId, query);
          OrderTakingItemListBinding binding2 = fragment.binding;
          // 8 is View.GONE.
          binding2.otShowMoreButton.setVisibility(8);
        }
        return;
      default:
        // Passes the value through unchanged, null included.
        SwitchingLiveData switchingLiveData = (SwitchingLiveData) this.target;
        switchingLiveData.setValue(obj);
        return;
    }
  }
}
