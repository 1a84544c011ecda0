/*
 * Feeds LiveData emissions into one of two fragments, chosen by the kind given at construction.
 * Kind 0 passes a Boolean to setLastPage on the order search list fragment and then refreshes its
 * show-more button. Any other kind renders a RoomStateResult on the tickets screen. Loading shows
 * only the shimmer, success fills the adapter and reveals the list with its filter title and
 * arrow, and the empty and error states hand a message and a drawable to the fragment's showState.
 */
package app.ui.callbacks;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;
import com.priratra.ontap.tickets.views.TicketsFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import app.ui.binding3.CarouselScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import app.state.ApiResultError;
import app.state.EmptyState;
import app.state.LoadingState;
import app.state.RoomStateResult;
import app.state.SuccessState;
import views.ViewUtils;

public final class TaggedFragmentObserver implements Observer {
    // Selects which fragment this observer serves.
    public final int kind;
    public final Fragment fragment;

    /**
     * The fragment comes first and the kind second, the reverse of TaggedCallbackObserver and
     * TaggedObjectObserver, which take the kind first.
     */
    public TaggedFragmentObserver(Fragment fragment, int kind) {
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
                    OrderSummarySearchListFragment fragment = (OrderSummarySearchListFragment) owner;
                    Boolean showMore = (Boolean) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // A null emission throws NullPointerException here, before setLastPage runs.
                    Intrinsics.checkNotNullExpressionValue(showMore, "showMore");
                    fragment.setLastPage(showMore);
                    // The button is refreshed only after setLastPage has stored the new value.
                    fragment.updateShowMoreButton();
                    return;
                }
            default:
                {
                    TicketsFragment fragment = (TicketsFragment) owner;
                    RoomStateResult state = (RoomStateResult) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Loading shows the shimmer and hides the title, list, arrow, go-up button and
                    // empty state.
                    if (state instanceof LoadingState) {
                        CarouselScreenBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ShimmerFrameLayout shimmer = binding.getTicketShimmer();
                        Intrinsics.checkNotNullExpressionValue(shimmer, "ticketShimmer");
                        ViewUtils.show(shimmer);
                        TextView statusFilter = binding.titleView;
                        Intrinsics.checkNotNullExpressionValue(statusFilter, "ticketStatusFilter");
                        ViewUtils.hide(statusFilter);
                        // The toolBar field is cast to RecyclerView and handled as the tickets
                        // list; a view of any other type fails with ClassCastException.
                        RecyclerView ticketsRecycler = (RecyclerView) binding.toolBar;
                        Intrinsics.checkNotNullExpressionValue(ticketsRecycler, "ticketsRecycler");
                        ViewUtils.hide(ticketsRecycler);
                        ImageView statusArrow = binding.getTicketStatusArrow();
                        Intrinsics.checkNotNullExpressionValue(statusArrow, "ticketStatusArrow");
                        ViewUtils.hide(statusArrow);
                        ImageButton goUpButton = binding.getGoUpButton();
                        Intrinsics.checkNotNullExpressionValue(goUpButton, "goUpButton");
                        ViewUtils.hide(goUpButton);
                        StateLayout emptyState = binding.getEmptyState();
                        Intrinsics.checkNotNullExpressionValue(emptyState, "emptyState");
                        ViewUtils.hide(emptyState);
                    } else if (state instanceof SuccessState) {
                        Intrinsics.checkNotNullExpressionValue(state, "ticketsState");
                        SuccessState success = (SuccessState) state;
                        CarouselScreenBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        ShimmerFrameLayout shimmer = binding.getTicketShimmer();
                        Intrinsics.checkNotNullExpressionValue(shimmer, "binding.ticketShimmer");
                        ViewUtils.hide(shimmer);
                        ListAdapter adapter = fragment.ticketsListAdapter;
                        // An unset ticketsListAdapter makes this branch throw
                        // UninitializedPropertyAccessException before any list is submitted; the
                        // shimmer is already hidden by then.
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ticketsListAdapter");
                            throw null;
                        }
                        // The result is cast unchecked to List, so its element type is not
                        // verified here.
                        adapter.submitList((List) success.getResult());
                        CarouselScreenBinding binding2 = fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        StateLayout emptyState = binding2.getEmptyState();
                        Intrinsics.checkNotNullExpressionValue(emptyState, "binding.emptyState");
                        ViewUtils.hide(emptyState);
                        CarouselScreenBinding binding3 = fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        RecyclerView ticketsRecycler = (RecyclerView) binding3.toolBar;
                        Intrinsics.checkNotNullExpressionValue(ticketsRecycler, "binding.ticketsRecycler");
                        // Success does not touch the go-up button, which the loading branch hid,
                        // so the button stays hidden unless other code shows it.
                        ViewUtils.show(ticketsRecycler);
                        CarouselScreenBinding binding4 = fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        TextView statusFilter = binding4.titleView;
                        Intrinsics.checkNotNullExpressionValue(statusFilter, "binding.ticketStatusFilter");
                        ViewUtils.show(statusFilter);
                        CarouselScreenBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        ImageView statusArrow = binding5.getTicketStatusArrow();
                        Intrinsics.checkNotNullExpressionValue(statusArrow, "binding.ticketStatusArrow");
                        ViewUtils.show(statusArrow);
                    } else if (state instanceof EmptyState) {
                        // This branch and the error branch touch no views directly. Each builds an
                        // emptystate.EmptyState, a type distinct from the app.state.EmptyState
                        // matched above, from a message, a drawable id and a null third argument.
                        String string = fragment.getString(R.string.no_data_found);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_data_found)");
                        Integer integer = R.drawable.uitoolkit_coming_soon_element;
                        fragment.showState(new emptystate.EmptyState(string, integer, null));
                    } else if (state instanceof ApiResultError) {
                        // The error case differs from the empty case only in the message and
                        // drawable passed to showState.
                        String string = fragment.getString(R.string.check_internet_connection_message);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.check…ernet_connection_message)");
                        Integer integer = R.drawable.opzz;
                        fragment.showState(new emptystate.EmptyState(string, integer, null));
                    }
                    // Any other RoomStateResult subtype leaves the screen unchanged.
                    return;
                }
        }
    }
}
