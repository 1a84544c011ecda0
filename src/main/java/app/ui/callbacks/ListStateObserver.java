/*
 * LiveData observer that routes each value to one of four fragments by tag, either feeding list
 * data to adapters or updating views. For delivery windows it turns each RoomStateResult kind into
 * a visibility layout. Empty shows the no-dates message, loading swaps the list for a running
 * shimmer, success fills the adapter, and error shows the error layout. After that, a running
 * shimmer is faded out and the list is faded in. A tag that does not match the fragment or payload
 * type fails with a ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel;
import com.priratra.ontap.orders.summary.view.fragment.PocsWithoutOrdersTodayFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.priratra.ontap.visit.common.view.ItemVisitCard;
import com.priratra.ontap.visit.map.MapFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import databinding.FragmentPocProfileDetailsBinding;
import databinding.DeliveryWindowCardBinding;
import galribex.view.GalriBexDetailsViewModel;
import app.state.RoomStateResult;
import app.state.SuccessState;
import app.state.EmptyState;
import app.state.ApiResultError;
import app.state.LoadingState;
import app.kpi3.CategoryAdapter;
import app.kpi3.CategoryUpdateAction;
import app.visit3.Visit;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * tag 0 takes a List for PocsWithoutOrdersTodayFragment, 1 a RoomStateResult for
 * GalriBexDetailsFragment, 2 a List for ProfileFragment, and any other tag a Visit for
 * MapFragment.
 */
public final class ListStateObserver implements Observer<Object> {

    /**
     * Chooses the branch in onChanged and is fixed at construction.
     */
    public final int tag;
    /**
     * Cast to the concrete fragment type inside each branch.
     */
    public final Fragment activity;

    public ListStateObserver(Fragment listFragment, int dataType) {
        tag = dataType;
        activity = listFragment;
    }

    @Override
    public void onChanged(Object payload) {
        switch (tag) {
            case 0 -> {
                PocsWithoutOrdersTodayFragment fragment = (PocsWithoutOrdersTodayFragment) activity;
                List items = (List) payload;
                androidx.recyclerview.widget.ListAdapter adapter = fragment.pocsWithoutOrdersAdapter;
                // If the adapter is still unset when a value arrives, this throws
                // UninitializedPropertyAccessException.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pocsWithoutOrdersAdapter");
                    throw null;
                } else {
                    // ListAdapter diffs the new list against the current one in the background,
                    // then applies only the changes.
                    adapter.submitList(items);
                }
            }
            case 1 -> {
                GalriBexDetailsFragment pdFragment = (GalriBexDetailsFragment) activity;
                RoomStateResult result = (RoomStateResult) payload;
                FragmentPocProfileDetailsBinding binding = pdFragment.binding;
                Intrinsics.checkNotNull(binding);
                // This handle to the delivery-window card is taken once and reused by the success
                // and error branches. The loading branch and the closing shimmer block read the
                // binding again.
                DeliveryWindowCardBinding deliveryWindowBinding = binding.deliveryWindow;

                // EmptyState and a SuccessState holding an empty list both end in
                // showNoDeliveryDates.
                if (result instanceof EmptyState) {
                    pdFragment.showNoDeliveryDates();
                } else if (result instanceof LoadingState) {
                    // For loading, the list fades out at once (duration 0) and the message and
                    // main-content groups are hidden. The card shimmer is then started, shown and
                    // faded in at once, so only the placeholder is visible.
                    FragmentPocProfileDetailsBinding dwDataBinding = pdFragment.binding;
                    Intrinsics.checkNotNull(dwDataBinding);
                    DeliveryWindowCardBinding deliveryWindow = dwDataBinding.deliveryWindow;
                    RecyclerView deliveryWindowRecyclerView = deliveryWindow.recyclerviewDeliveryWindows;
                    ViewUtils.fadeOut(deliveryWindowRecyclerView, 0L);

                    FragmentPocProfileDetailsBinding messageVisibility = pdFragment.binding;
                    Intrinsics.checkNotNull(messageVisibility);
                    DeliveryWindowCardBinding messageVisibilityFrag = messageVisibility.deliveryWindow;
                    Group messageVisibilityController = messageVisibilityFrag.messagesVisibilityController;
                    ViewUtils.hide(messageVisibilityController);


                    FragmentPocProfileDetailsBinding mainContentController = pdFragment.binding;
                    Intrinsics.checkNotNull(mainContentController);
                    DeliveryWindowCardBinding mainContentFrag = mainContentController.deliveryWindow;
                    Group mainVisibility = mainContentFrag.mainContentVisibilityController;
                    ViewUtils.hide(mainVisibility);

                    FragmentPocProfileDetailsBinding cardShimmer = pdFragment.binding;
                    Intrinsics.checkNotNull(cardShimmer);
                    ShimmerFrameLayout shimmer = cardShimmer.deliveryWindow.cardShimmer;
                    // Starting the shimmer here is what lets the closing block run on a later
                    // non-loading result.
                    shimmer.startShimmer();

                    FragmentPocProfileDetailsBinding appearingCard = pdFragment.binding;
                    Intrinsics.checkNotNull(appearingCard);
                    ShimmerFrameLayout mainCard = appearingCard.deliveryWindow.cardShimmer;
                    ViewUtils.show(mainCard);

                    FragmentPocProfileDetailsBinding disappearingCard = pdFragment.binding;
                    Intrinsics.checkNotNull(disappearingCard);
                    ShimmerFrameLayout card = disappearingCard.deliveryWindow.cardShimmer;
                    ViewUtils.fadeIn(card, 0L);

                } else if (result instanceof SuccessState) {
                    // The cast assumes a SuccessState sent to this observer carries a List of
                    // DeliveryWindowModel.
                    List<?> payloadList = (List<?>) ((SuccessState) result).getResult();
                    if (payloadList.isEmpty()) {
                        pdFragment.showNoDeliveryDates();
                    } else {
                        List<DeliveryWindowModel> deliveryWindowList = (List<DeliveryWindowModel>) payloadList;
                        pdFragment.deliveryWindowAdapter.submitList(deliveryWindowList);
                        TextView dwVisibility = deliveryWindowBinding.noDeliveryDates;
                        ViewUtils.hide(dwVisibility);
                        StateLayout stateLayout = deliveryWindowBinding.errorMessage;
                        ViewUtils.hide(stateLayout);
                        RecyclerView recyclerView = deliveryWindowBinding.recyclerviewDeliveryWindows;
                        ViewUtils.show(recyclerView);
                        View btnController = deliveryWindowBinding.listExpansionController;
                        // The expansion control depends on the view model's delivery windows, not
                        // on the list that was just submitted.
                        GalriBexDetailsViewModel listController = pdFragment.galriBexDetailsViewModel;
                        if (listController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                            throw null;
                        }
                        List<DeliveryWindowModel> list = listController.getDeliveryWindows();
                        // The control shows only when the view model holds more than 3 windows.
                        // For example, 3 windows hide it, 4 show it, and a null list hides it.
                        btnController.setVisibility(list == null || list.size() <= 3 ? View.GONE : View.VISIBLE);
                    }
                } else if (result instanceof ApiResultError) {
                    // For an error, the main content, the no-dates text and the shimmer are
                    // hidden, leaving only the error layout shown.
                    Group errorController = deliveryWindowBinding.mainContentVisibilityController;
                    ViewUtils.hide(errorController);

                    TextView errorUiDispatch = deliveryWindowBinding.noDeliveryDates;
                    ViewUtils.hide(errorUiDispatch);

                    ShimmerFrameLayout mainContainer = deliveryWindowBinding.cardShimmer;
                    ViewUtils.hide(mainContainer);

                    StateLayout errorLayout = deliveryWindowBinding.errorMessage;
                    ViewUtils.show(errorLayout);
                }
                // This runs after the state branches, for every result except LoadingState, while
                // the card shimmer is started. The shimmer fades out and the list
                // fades in, each with 400 as the duration.
                if (pdFragment.binding.deliveryWindow.cardShimmer.isShimmerStarted() && !Intrinsics.areEqual(result, LoadingState.INSTANCE)) {
                    FragmentPocProfileDetailsBinding deliveryWindowDataBinding = pdFragment.binding;
                    Intrinsics.checkNotNull(deliveryWindowDataBinding);
                    ShimmerFrameLayout cardShimmer = deliveryWindowDataBinding.deliveryWindow.cardShimmer;
                    ViewUtils.fadeOut(cardShimmer, 400L);
                    FragmentPocProfileDetailsBinding dwDataBinding = pdFragment.binding;
                    Intrinsics.checkNotNull(dwDataBinding);
                    // After stopShimmer, isShimmerStarted is false, so later non-loading results
                    // skip this block until a new loading state starts the shimmer again.
                    dwDataBinding.deliveryWindow.cardShimmer.stopShimmer();
                    FragmentPocProfileDetailsBinding deliveryWindowBindingVal = pdFragment.binding;
                    Intrinsics.checkNotNull(deliveryWindowBindingVal);
                    RecyclerView deliveryWindowRecyclerView = deliveryWindowBindingVal.deliveryWindow.recyclerviewDeliveryWindows;
                    ViewUtils.fadeIn(deliveryWindowRecyclerView, 400L);
                }
            }
            case 2 -> {
                ProfileFragment ctx = (ProfileFragment) activity;
                List updatedCategories = (List) payload;
                CategoryAdapter categoryAdapter = ctx.categoryAdapter;
                // If the adapter is still unset when categories arrive, this throws
                // UninitializedPropertyAccessException.
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                // The new list and the adapter are wrapped in one CategoryUpdateAction, which the
                // adapter then applies.
                categoryAdapter.update(new CategoryUpdateAction(categoryAdapter, updatedCategories));
            }
            default -> {
                MapFragment ctx = (MapFragment) activity;
                Visit visit = (Visit) payload;
                // A null Visit is ignored, so the card keeps the visit it already shows.
                if (visit != null) {
                    ItemVisitCard clientView = ctx.visitCard;
                    // Once a non-null visit arrives, the visit card must exist, or this throws.
                    Intrinsics.checkNotNull(clientView);
                    clientView.setVisit(visit);
                }
            }
        }
    }

}
