/*
 * One LiveData observer class serves five screens. The int passed at construction picks a branch,
 * and that branch casts both the stored target and the emitted value to the types it expects, so a
 * mismatched pair fails with ClassCastException on the first emission. In order, the branches
 * scroll the client list to its top, install a scroll listener carrying the search flag, show and
 * then clear an error message, forward a location to the visit view model, and load a new order
 * list into the adapter.
 */
package app.prirorex.ui;

import android.location.Location;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.lists.OrderPreviewAdapter;
import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCategoryFragment;
import com.priratra.ontap.galribex.ixlavik.view.GalriBexFeedFragment;
import com.priratra.ontap.visit.VisitFragment;
import com.dranero.android.crs.features.welnono.ui.WelnoNoOrderListActivity;
import databinding.FragmentClientsListBinding;
import event.Event;
import databinding.OrderTakingBinding;
import ixlavik.IxlaVikViewModel;
import maintenance.Resource;
import kotlin.jvm.internal.Intrinsics;
import app.ui.callbacks2.GoUpButtonScrollListener;

import java.util.List;
import java.util.Objects;

public final class DispatchingObserver implements Observer {

    // Selects which of the observer bodies below runs for the given target.
    public final int type;

    public final Object target;

    /**
     * Nothing here ties type to target, so each caller must pair a type value with the class its
     * branch casts to.
     */
    public DispatchingObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // Values 0 to 3 each select one screen, and any other value, including a negative one,
        // falls to the order-list branch.
        switch (this.type) {
            case 0:
                PriroRexListFragment priroRexListFragment = (PriroRexListFragment) this.target;
                Event event = (Event) obj;
                Intrinsics.checkNotNullParameter(priroRexListFragment, "this$0");
                FragmentClientsListBinding fragmentClientsListBinding = priroRexListFragment.getBinding();
                Intrinsics.checkNotNull(fragmentClientsListBinding);
                // A null binding throws NullPointerException here. Otherwise position 0 jumps the
                // list to its first item.
                fragmentClientsListBinding.bdrClientScrollingContent.recyclerviewPriroRex.scrollToPosition(0);
                break;
            case 1:
                GalvaNixCategoryFragment galvaNixCategoryFragment = (GalvaNixCategoryFragment) this.target;
                Boolean searchEnabled = (Boolean) obj;
                Intrinsics.checkNotNullParameter(galvaNixCategoryFragment, "this$0");
                OrderTakingBinding galvaNixBinding = galvaNixCategoryFragment.binding;
                Intrinsics.checkNotNull(galvaNixBinding);
                // A view holds only one scroll-change listener, so each emission replaces the
                // previous one, and only the latest search flag stays in effect.
                galvaNixBinding.galvaNixNestedScroll.setOnScrollChangeListener(new GoUpButtonScrollListener(galvaNixCategoryFragment, searchEnabled));
                break;
            case 2:
                GalriBexFeedFragment galriBexFeedFragment = (GalriBexFeedFragment) this.target;
                String message = (String) obj;
                Parcelable.Creator<GalriBexFeedFragment> creator = GalriBexFeedFragment.CREATOR;
                Intrinsics.checkNotNullParameter(galriBexFeedFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(message, "message");
                // An empty message means nothing is pending. The reset below sets exactly this
                // value, so its own emission stops here and does not show a second toast.
                if (message.length() == 0) {
                    break;
                } else {
                    Toast.makeText(galriBexFeedFragment.requireContext(), message, Toast.LENGTH_LONG).show();
                    IxlaVikViewModel ixlaVikViewModel = galriBexFeedFragment.viewModel;
                    // If the view model was never set, this throws
                    // UninitializedPropertyAccessException after the toast has already been shown.
                    if (ixlaVikViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Resetting to the empty string means that when LiveData redelivers its latest
                    // value to a re-attached observer, the same message is not shown again.
                    ixlaVikViewModel.getErrorMessageData().setValue("");
                    break;
                }
            case 3:
                VisitFragment visitFragment = (VisitFragment) this.target;
                Location location = (Location) obj;
                boolean started = VisitFragment.isStarted;
                Intrinsics.checkNotNullParameter(visitFragment, "this$0");
                // The emitted location is forwarded unchanged to the visit view model.
                visitFragment.getViewModel3().updateCurrentLocation(location);
                break;
            default:
                WelnoNoOrderListActivity welnoNoOrderListActivity = (WelnoNoOrderListActivity) this.target;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(welnoNoOrderListActivity, "this$0");
                Object data = resource.getData();
                // A resource emitted without data throws NullPointerException here, before the
                // adapter is touched.
                Intrinsics.checkNotNull(data);
                List list = (List) data;
                OrderPreviewAdapter orderPreviewAdapter = welnoNoOrderListActivity.adapter;
                // requireNonNull throws NullPointerException if the activity's adapter has not
                // been assigned yet.
                Objects.requireNonNull(orderPreviewAdapter);
                // The emitted list object itself is assigned to the adapter, and the list redrawn.
                orderPreviewAdapter.setOrders(list);
                orderPreviewAdapter.notifyDataSetChanged();
                break;
        }
    }
}
