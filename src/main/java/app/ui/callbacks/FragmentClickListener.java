/*
 * Handles clicks for two screens chosen by kind. On the order search list it smoothly scrolls the
 * results back to the first item. On the details screen it flips the isExpanded flag and sends a
 * see-more analytics event when the flag has just turned true and an account is known. It then
 * republishes the delivery windows state from the displayed windows list.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.priratra.ontap.datasource.account.model.AccountModel;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;

import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummarySearchListBinding;
import galribex.view.GalriBexDetailsViewModel;
import app.state.EmptyState;
import app.state.RoomStateResult;
import app.state.SuccessState;

import java.util.List;

/**
 * kind 0 expects an OrderSummarySearchListFragment. Every other kind expects a
 * GalriBexDetailsFragment, or the cast throws ClassCastException.
 */
public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Cast on each click to the type kind requires.
     */
    public final Fragment fragment;
    /**
     * Only 0 is matched; every other value takes the details branch.
     */
    public final int kind;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int ignored;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                OrderSummarySearchListFragment orderSummarySearchListFragment = (OrderSummarySearchListFragment) fragment;
                ignored = OrderSummarySearchListFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(orderSummarySearchListFragment, "this$0");
                OrderSummarySearchListBinding orderSummarySearchListBinding = orderSummarySearchListFragment.getBinding();
                Intrinsics.checkNotNull(orderSummarySearchListBinding);
                // Animated scroll to the top; the binding must still exist, or the check above
                // throws.
                orderSummarySearchListBinding.searchOrdersRecyclerview.smoothScrollToPosition(0);
                return;
            default:
                GalriBexDetailsFragment galriBexDetailsFragment = (GalriBexDetailsFragment) fragment;
                ignored = GalriBexDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(galriBexDetailsFragment, "this$0");
                GalriBexDetailsViewModel galriBexDetailsViewModel = galriBexDetailsFragment.galriBexDetailsViewModel;
                if (galriBexDetailsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("galriBexDetailsViewModel");
                    throw null;
                }
                MutableLiveData<Boolean> isExpanded = galriBexDetailsViewModel.isExpanded();
                Boolean expanded = isExpanded.getValue();
                // Flips the flag; a null value stays null, which also skips the tracking below.
                isExpanded.setValue(expanded == null ? null : Boolean.valueOf(!expanded.booleanValue()));
                // setValue is synchronous, so reading back gives the value just flipped; only a
                // change to true is tracked, not a collapse.
                if (Intrinsics.areEqual(isExpanded.getValue(), Boolean.TRUE)) {
                    AccountModel accountModel = galriBexDetailsViewModel.account;
                    if (accountModel != null) {
                        // Skipped when no account is loaded, even on expand.
                        galriBexDetailsViewModel.galriBexSeeMoreAnalytics.trackSeeMoreDetails(galriBexDetailsViewModel.pocId, accountModel);
                    }
                }
                MutableLiveData deliveryWindowsState = galriBexDetailsViewModel.getDeliveryWindowsState();
                List displayedDeliveryWindows = galriBexDetailsViewModel.getDisplayedDeliveryWindows();
                // A non-null list, even an empty one, becomes SuccessState; only a null list falls
                // back to EmptyState. This runs on every click, whether expanding or collapsing.
                RoomStateResult roomStateResult = displayedDeliveryWindows == null ? null : new SuccessState(displayedDeliveryWindows);
                if (roomStateResult == null) {
                    roomStateResult = new EmptyState();
                }
                deliveryWindowsState.setValue(roomStateResult);
                return;
        }
    }
}
