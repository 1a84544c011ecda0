/*
 * Handles emissions for two unrelated targets, selected by a kind fixed at construction. For kind
 * 0, each RoomStateResult decides which of the search fragment's state layout, results list and
 * go-up button are visible. Successful results are also submitted to that fragment's adapter. The
 * other kind moves the SelneDorActivity to page 1 whatever option value it receives.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;
import com.priratra.ontap.visit.justification.navigation.SelneDorActivity;

import java.util.Collection;
import java.util.List;

import app.orders.list.OrdersListAdapter;
import app.pridato.SelneDorOptionModel;
import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummarySearchListBinding;
import app.state.EmptyState;
import app.state.LoadingState;
import app.state.RoomStateResult;
import app.state.SuccessState;
import views.ViewUtils;

/**
 * Kind 0 renders order search results into an OrderSummarySearchListFragment. Any other kind
 * expects a SelneDorActivity target and a SelneDorOptionModel value.
 */
public final class TaggedObjectObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * The kind comes first, then the target, which is held as Object and cast on each emission.
     */
    public TaggedObjectObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    OrderSummarySearchListFragment fragment = (OrderSummarySearchListFragment) target;
                    RoomStateResult state = (RoomStateResult) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Empty and loading hide both the state layout and the results list and leave
                    // the go-up button as it was; LoadingState is matched by equality with its
                    // single INSTANCE, not by type.
                    if (state instanceof EmptyState ? true : Intrinsics.areEqual(state, LoadingState.INSTANCE)) {
                        OrderSummarySearchListBinding binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        StateLayout stateLayout = binding.stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                        ViewUtils.hide(stateLayout);
                        OrderSummarySearchListBinding binding2 = fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        RecyclerView recycler = binding2.searchOrdersRecyclerview;
                        Intrinsics.checkNotNullExpressionValue(recycler, "binding.searchOrdersRecyclerview");
                        ViewUtils.hide(recycler);
                    } else if (state instanceof SuccessState) {
                        Intrinsics.checkNotNullExpressionValue(state, "orders");
                        SuccessState success = (SuccessState) state;
                        // The second argument is true only when the view model's current order
                        // type is the same reference as this fragment's summary type; a null
                        // current value against a non-null summary type gives false.
                        fragment.getAdapter().submitOrders((List) success.getResult(), fragment.getViewModel().getOrderType().getValue() == fragment.getSummaryType());
                        OrderSummarySearchListBinding binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        View stateLayout = binding.stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "stateLayout");
                        // Visibility follows list emptiness: an empty result shows the state
                        // layout and hides the go-up button and the list, while a non-empty result
                        // does the reverse. Example: 0 orders gives a VISIBLE state layout and a
                        // GONE button and list.
                        stateLayout.setVisibility(((List) success.getResult()).isEmpty() ? 0 : 8);
                        View goUpButton = binding.goUpButton;
                        Intrinsics.checkNotNullExpressionValue(goUpButton, "goUpButton");
                        goUpButton.setVisibility(((List) success.getResult()).isEmpty() ? 8 : 0);
                        View recycler = binding.searchOrdersRecyclerview;
                        Intrinsics.checkNotNullExpressionValue(recycler, "searchOrdersRecyclerview");
                        recycler.setVisibility(!!((Collection) success.getResult()).isEmpty() ? 8 : 0);
                    } else {
                        OrderSummarySearchListBinding binding = fragment.getBinding();
                        Intrinsics.checkNotNull(binding);
                        StateLayout stateLayout = binding.stateLayout;
                        Intrinsics.checkNotNullExpressionValue(stateLayout, "binding.stateLayout");
                        ViewUtils.show(stateLayout);
                        OrderSummarySearchListBinding binding2 = fragment.getBinding();
                        Intrinsics.checkNotNull(binding2);
                        RecyclerView recycler = binding2.searchOrdersRecyclerview;
                        Intrinsics.checkNotNullExpressionValue(recycler, "binding.searchOrdersRecyclerview");
                        ViewUtils.hide(recycler);
                    }
                    return;
                }
            default:
                {
                    SelneDorActivity activity = (SelneDorActivity) target;
                    SelneDorOptionModel option = (SelneDorOptionModel) o;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Navigation does not depend on which option was emitted: every emission,
                    // including a repeat, calls goToPage(1), and a value that is not a
                    // SelneDorOptionModel fails the cast first.
                    activity.goToPage(1);
                    return;
                }
        }
    }
}
