/*
 * Applies one kind of LiveData value to one fragment's views, with the kind fixed at construction.
 * Kind 0 toggles the order search list and its go-up button, and kind 1 writes the ticket status
 * title. The default case applies a paired flag, then detaches the observers that the fragment's
 * view lifecycle owner holds on the visit view model's dialog state.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment;
import com.priratra.ontap.tickets.views.TicketsFragment;
import com.priratra.ontap.visit.justification.SelneDorFragment;

import java.util.Collection;
import java.util.List;

import app.orders.list.OrdersListAdapter;
import app.ticket.status.TicketStatus;
import app.ui.binding3.CarouselScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import databinding.OrderSummarySearchListBinding;
import model.Model;
import kotlin.Pair;

/**
 * Kind 0 serves OrderSummarySearchListFragment with a Boolean, and kind 1 serves TicketsFragment
 * with a TicketStatus. Any other kind serves SelneDorFragment with a pair. The owner and
 * value must match the kind.
 */
public final class FragmentStateObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public FragmentStateObserver(Fragment fragment, int kind) {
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
                    OrderSummarySearchListBinding binding = fragment.getBinding();
                    Intrinsics.checkNotNull(binding);
                    // Unboxing throws NullPointerException if a null Boolean is emitted.
                    boolean booleanValue = showMore;
                    int i = 0;
                    RecyclerView searchRecycler = binding.searchOrdersRecyclerview;
                    // The list is reset to the top before it is hidden, so a later show starts
                    // from the first row.
                    if (!booleanValue) {
                        searchRecycler.scrollToPosition(0);
                    }
                    Intrinsics.checkNotNullExpressionValue(searchRecycler, "searchOrdersRecyclerview");
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    searchRecycler.setVisibility(showMore.booleanValue() ? 0 : 8);
                    View goUpButton = binding.goUpButton;
                    Intrinsics.checkNotNullExpressionValue(goUpButton, "goUpButton");
                    int visibility;
                    // The local visibility is a flag in which 1 means show the button; it is set
                    // only when more is shown and the adapter's current list is non-empty.
                    // Example: showMore true with three orders gives 1, so the button becomes
                    // VISIBLE; showMore false, or an empty list, gives 0, so the button is GONE.
                    if (showMore) {
                        List<Model> currentList = fragment.getAdapter().getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList, "orderSummaryAdapter.currentList");
                        boolean empty = ((Collection) currentList).isEmpty();
                        visibility = 1;
                        if (!!empty) {
                            visibility = 0;
                        }
                    } else {
                        visibility = 0;
                    }
                    goUpButton.setVisibility(visibility == 0 ? 8 : i);
                    return;
                }
            case 1:
                {
                    TicketsFragment fragment = (TicketsFragment) owner;
                    TicketStatus status = (TicketStatus) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CarouselScreenBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // requireContext throws if the fragment is detached; the status supplies the
                    // string resource id used for the title.
                    String string = fragment.requireContext().getString(status.getIdDescriptionResource());
                    binding.titleView.setText(string);
                    return;
                }
            default:
                {
                    SelneDorFragment fragment = (SelneDorFragment) owner;
                    Pair pair = (Pair) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Both pair elements are unboxed, so a null in either one throws
                    // NullPointerException.
                    boolean booleanValue = (Boolean) pair.getFirst();
                    // The first pair value is applied only when the second is true. The call on
                    // dialogShowState below runs in both cases.
                    if ((Boolean) pair.getSecond()) {
                        // The first value is negated: a pair of (true, true) calls
                        // showDalnoZoState(false).
                        fragment.showDalnoZoState(!booleanValue);
                    }
                    // removeObservers drops every observer registered on dialogShowState with this
                    // view lifecycle owner, so those observers stop receiving dialog-state changes
                    // after this emission; getViewLifecycleOwner throws if the fragment view does
                    // not exist.
                    fragment.getVisitViewModel().getDialogShowState().removeObservers(fragment.getViewLifecycleOwner());
                    return;
                }
        }
    }
}
