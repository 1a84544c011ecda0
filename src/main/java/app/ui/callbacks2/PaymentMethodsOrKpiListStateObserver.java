/*
 * Routes each emission to one of two screens, chosen by type. For type 0, a new payment method
 * selection on checkout is combined with both account ids and the current cart and handed to a
 * coroutine on the checkout view model's scope. For every other type, a BaseItem drives the KPI
 * screen: it sets the visibility of the state view, list, dalnoZo and go-up button, refills the
 * list, then either shows the loading shimmer or cross-fades to the list. The fragment's binding
 * is read again and null-checked before each use, so every step needs the fragment's view to still
 * exist.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.request.CartBodyRequestModel;
import orders.taking.viewmodel.GalvaNixCheckoutViewModel;
import checkout.PaymentMethodUpdateCoroutine;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment;
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import emptystate.EmptyState;
import views.ViewUtils;
import app.kpi.model.FlexibleKpi;
import app.ui.binding.FlexibleKpiFragmentBinding;
import app.ui.list.BaseItem;
import app.midalin.listeners.FlexibleKpiAdapter;
import app.midalin.listeners.LayoutChangeListener;
import ui.model.PaymentMethodsUiModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer shared by several fragments; {@code type} selects which fragment it serves.
 */
public final class PaymentMethodsOrKpiListStateObserver implements Observer {
    /**
     * Fixed at construction; 0 picks the checkout path and every other value picks the KPI path.
     */
    public final int type;
    /**
     * Cast to the concrete fragment on every call, never at construction.
     */
    public final Fragment fragment;

    /**
     * type 0 expects an GalvaNixCheckoutFragment that receives PaymentMethodsUiModel values.
     * Any other type expects a FlexibleKpiFragment that receives BaseItem values. onChanged casts
     * without checking, so a mismatch throws ClassCastException.
     */
    public PaymentMethodsOrKpiListStateObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // One local read of the field, shared by both branches.
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                GalvaNixCheckoutFragment galvaNixCheckoutFragment = (GalvaNixCheckoutFragment) fragment;
                // A null value passes this cast and goes on to the coroutine with no check here.
                PaymentMethodsUiModel paymentMethodsUiModel = (PaymentMethodsUiModel) obj;
                // Fails at once if the observer was built with a null fragment.
                Intrinsics.checkNotNullParameter(galvaNixCheckoutFragment, "this$0");
                GalvaNixCheckoutViewModel checkoutViewModel = galvaNixCheckoutFragment.getCheckoutViewModel();
                // Both ids are read from the fragment on each emission, not cached in the
                // observer.
                String platformAccountId = galvaNixCheckoutFragment.getBeesAccountId();
                String accountId = galvaNixCheckoutFragment.getAccountId();
                // The cart body is read when the change arrives, so the update uses the cart as it
                // is at that moment.
                CartBodyRequestModel cartBody = galvaNixCheckoutFragment.getCartViewModel().buildOrderDetails();
                // getClass() only dereferences the view model, so a null view model fails here,
                // before any work is launched.
                checkoutViewModel.getClass();
                // buildOrderDetails must return a cart; a null one fails before launch.
                Intrinsics.checkNotNullParameter(cartBody, "cartBody");
                // The new payment methods, both account ids and the cart body go to
                // PaymentMethodUpdateCoroutine. onChanged returns without waiting for that work.
                app.di.CoroutineScopes.launch(app.di.CoroutineScopes.viewModelScope(checkoutViewModel), new PaymentMethodUpdateCoroutine(checkoutViewModel, platformAccountId, accountId, cartBody, paymentMethodsUiModel));
                // Nothing on the checkout screen changes in this method itself.
                return;
            default:
                FlexibleKpiFragment flexibleKpiFragment = (FlexibleKpiFragment) fragment;
                // A BaseItem cast; any other value type throws ClassCastException here.
                BaseItem baseItem = (BaseItem) obj;
                Intrinsics.checkNotNullParameter(flexibleKpiFragment, "this$0");
                // A null BaseItem throws before any view is touched.
                Intrinsics.checkNotNullExpressionValue(baseItem, "it");
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding = flexibleKpiFragment.binding;
                // Throws NullPointerException if the binding was cleared, for example after the
                // fragment's view is gone.
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding);
                // Each flag drives one view: visible drives the state view, clickable the list,
                // dismissible dalnoZo and selectable goUpButton. Visibility 0 is
                // View.VISIBLE and 8 is View.GONE.
                View root = flexibleKpiFragmentBinding.metricsAndKpisState;
                Intrinsics.checkNotNullExpressionValue(root, "binding.metricsAndKpisState");
                // Example: visible=true, clickable=false, loading=true gives a VISIBLE state view,
                // a GONE list, a started and shown shimmer, and a return before the 400 ms fades
                // run.
                root.setVisibility(baseItem.visible ? 0 : 8);
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding2 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding2);
                View view = flexibleKpiFragmentBinding2.recyclerMetricsAndKPIs;
                Intrinsics.checkNotNullExpressionValue(view, "binding.recyclerMetricsAndKPIs");
                view.setVisibility(baseItem.clickable ? 0 : 8);
                // Both are nullable, so an item may carry neither, one or both resources.
                Integer titleRes = baseItem.titleRes;
                Integer iconRes = baseItem.iconRes;
                // The empty state is replaced only when both the title and icon resources are
                // present. Otherwise it keeps whatever state it showed before.
                if (!(titleRes == null || iconRes == null)) {
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding3 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding3);
                    // The title is resolved against the fragment's resources when the item
                    // arrives.
                    String string = flexibleKpiFragment.getString(titleRes.intValue());
                    Intrinsics.checkNotNullExpressionValue(string, "getString(state.description)");
                    flexibleKpiFragmentBinding3.metricsAndKpisState.setState(new EmptyState(string, iconRes, null));
                }
                // Every clickable emission attaches a new layout manager and adapter and adds
                // another layout-change listener. Listeners added by earlier emissions stay
                // registered.
                if (baseItem.clickable) {
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding4 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding4);
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(flexibleKpiFragment.requireContext());
                    RecyclerView recyclerView = flexibleKpiFragmentBinding4.recyclerMetricsAndKPIs;
                    recyclerView.setLayoutManager(linearLayoutManager);
                    ListAdapter<FlexibleKpi, RecyclerView.ViewHolder> flexibleKpiAdapter = new FlexibleKpiAdapter();
                    // The list is handed to the new adapter before it is attached to the
                    // RecyclerView.
                    flexibleKpiAdapter.submitList(baseItem.items);
                    recyclerView.setAdapter(flexibleKpiAdapter);
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding5 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding5);
                    View kpiList = flexibleKpiFragmentBinding5.recyclerMetricsAndKPIs;
                    Intrinsics.checkNotNullExpressionValue(kpiList, "binding.recyclerMetricsAndKPIs");
                    // Each listener holds the fragment, so it lives as long as the list view keeps
                    // it.
                    kpiList.addOnLayoutChangeListener(new LayoutChangeListener(flexibleKpiFragment));
                }
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding6 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding6);
                View dalnoZo = flexibleKpiFragmentBinding6.dalnoZo;
                Intrinsics.checkNotNullExpressionValue(dalnoZo, "binding.dalnoZo");
                // dalnoZo visibility follows only the dismissible flag.
                dalnoZo.setVisibility(baseItem.dismissible ? 0 : 8);
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding7 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding7);
                // The count is set whether or not dismissible made dalnoZo visible, so a hidden
                // dalnoZo still holds the latest count.
                flexibleKpiFragmentBinding7.dalnoZo.setQuantityDays(baseItem.count);
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding8 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding8);
                View goUpButton = flexibleKpiFragmentBinding8.goUpButton;
                Intrinsics.checkNotNullExpressionValue(goUpButton, "binding.goUpButton");
                goUpButton.setVisibility(baseItem.selectable ? 0 : 8);
                // While loading, the shimmer placeholder replaces the list with 0 ms fades. The
                // early return skips the loaded-state steps below.
                if (baseItem.loading) {
                    // The shimmer is faded out with zero duration, started, shown and faded in
                    // with zero duration, in that order.
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding9 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding9);
                    ShimmerFrameLayout shimmerFrameLayout = flexibleKpiFragmentBinding9.metricsAndKpisShimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "binding.metricsAndKpisShimmer");
                    ViewUtils.fadeOut(shimmerFrameLayout, 0L);
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding10 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding10);
                    // startShimmer runs before show, so the animation is already running when the
                    // placeholder appears.
                    flexibleKpiFragmentBinding10.metricsAndKpisShimmer.startShimmer();
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding11 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding11);
                    RecyclerView recyclerView2 = flexibleKpiFragmentBinding11.recyclerMetricsAndKPIs;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recyclerMetricsAndKPIs");
                    // This hides the list even when clickable just made it visible, so loading
                    // takes precedence over clickable.
                    ViewUtils.hide(recyclerView2);
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding12 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding12);
                    ShimmerFrameLayout shimmerFrameLayout2 = flexibleKpiFragmentBinding12.metricsAndKpisShimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout2, "binding.metricsAndKpisShimmer");
                    // show comes after the list is hidden, so the placeholder takes the list's
                    // place.
                    ViewUtils.show(shimmerFrameLayout2);
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding13 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding13);
                    ShimmerFrameLayout shimmerFrameLayout3 = flexibleKpiFragmentBinding13.metricsAndKpisShimmer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout3, "binding.metricsAndKpisShimmer");
                    ViewUtils.fadeIn(shimmerFrameLayout3, 0L);
                    // The dalnoZo and go-up button settings above have already run by this point;
                    // only the loaded-state fades are skipped.
                    return;
                }
                // Loaded state: the shimmer fades out and the list fades in over the same 400 ms,
                // so the two cross-fade.
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding14 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding14);
                ShimmerFrameLayout shimmerFrameLayout4 = flexibleKpiFragmentBinding14.metricsAndKpisShimmer;
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout4, "binding.metricsAndKpisShimmer");
                // The fade-out starts before stopShimmer and hide are called on the same view.
                ViewUtils.fadeOut(shimmerFrameLayout4, 400L);
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding15 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding15);
                // Stops the animation in the loaded state so it does not keep running behind the
                // list.
                flexibleKpiFragmentBinding15.metricsAndKpisShimmer.stopShimmer();
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding16 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding16);
                ShimmerFrameLayout shimmerFrameLayout5 = flexibleKpiFragmentBinding16.metricsAndKpisShimmer;
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout5, "binding.metricsAndKpisShimmer");
                // hide is called right after the 400 ms fade-out is started, on the same shimmer
                // view.
                ViewUtils.hide(shimmerFrameLayout5);
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding17 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding17);
                RecyclerView recyclerView3 = flexibleKpiFragmentBinding17.recyclerMetricsAndKPIs;
                Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.recyclerMetricsAndKPIs");
                // Runs for every loaded item whatever clickable was, so with clickable=false the
                // GONE list still gets this fade-in call.
                ViewUtils.fadeIn(recyclerView3, 400L);
                return;
        }
    }
}
