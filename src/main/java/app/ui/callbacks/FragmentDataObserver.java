/*
 * Routes LiveData emissions to one of two fragments by an integer kind fixed at construction. The
 * held fragment and the value are cast on every emission. A kind paired with the wrong fragment or
 * value type therefore fails with ClassCastException at the first change, not at construction.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummaryFragment;
import com.priratra.ontap.galribex.midalin.view.MidaLinRewardsFragment;

import java.util.List;

import app.midalin.listeners.RewardsListAdapter;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentOrderSummaryBinding;
import app.state.ApiResultError;
import app.state.EmptyState;
import app.state.RoomStateResult;
import app.state.SuccessState;

/**
 * Kind 0 drives the OrderSummaryFragment app bar from a Boolean. Every other kind feeds a
 * RoomStateResult into MidaLinRewardsFragment.
 */
public final class FragmentDataObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public FragmentDataObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Fragment owner = fragment;
        switch (kind) {
            case 0:
                {
                    OrderSummaryFragment fragment = (OrderSummaryFragment) owner;
                    Boolean appBarExpanded = (Boolean) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentOrderSummaryBinding binding = fragment.binding;
                    // The binding is null when the fragment's view is gone, and checkNotNull then
                    // throws NullPointerException, so this path assumes a live view.
                    Intrinsics.checkNotNull(binding);
                    Intrinsics.checkNotNullExpressionValue(appBarExpanded, "appBarExpanded");
                    binding.appBar.setExpanded(appBarExpanded);
                    return;
                }
            default:
                {
                    MidaLinRewardsFragment fragment = (MidaLinRewardsFragment) owner;
                    RoomStateResult state = (RoomStateResult) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    if (state instanceof SuccessState) {
                        // The success result is cast unchecked to List before submission, so its
                        // element type is not verified here.
                        fragment.getAllSuggestionsAdapter().submitList((List) ((SuccessState) state).getResult());
                    } else if (state instanceof EmptyState ? true : state instanceof ApiResultError) {
                        // EmptyState and ApiResultError share this error path; any other state,
                        // for example LoadingState, changes nothing.
                        fragment.showError();
                    }
                    return;
                }
        }
    }
}
