/*
 * Routes each observed value to one of three fragments, chosen by the type fixed at construction.
 * Type 0 passes an error type and flag pair to the checkout fragment's persistent snackbar. Type 1
 * turns a sync result into either a success snackbar or a failure dialog on the KPI screen. Any
 * other type swaps the visit list and a shimmer placeholder in either direction. Each branch casts
 * the fragment and the value without checks, so callers must register the matching pair.
 */
package app.ui.callbacks2;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixCheckoutFragment;
import com.priratra.ontap.galribex.midalin.view.FlexibleKpiFragment;
import com.priratra.ontap.uitoolkit.snackbar.BFSnackbarView;
import com.priratra.ontap.visit.VisitFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import dialogs.SyncDialogsKt;
import errors.ErrorType;
import views.ViewUtils;
import app.ui.binding.FlexibleKpiFragmentBinding;
import app.midalin.listeners.DalnoZoAction;
import app.midalin.listeners.FlexibleKpiRefresher;
import app.snackbar2.BfSnackbar;
import app.ui.binding2.FooterBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer shared by several fragments; {@code type} selects which fragment it serves.
 */
public final class MultiFragmentObserver implements Observer {
    /**
     * 0 is the checkout branch, 1 the KPI branch, and every other value the visit shimmer branch.
     */
    public final int type;
    public final Fragment fragment;

    /**
     * type 0 expects an GalvaNixCheckoutFragment that receives pair values. Type 1 expects a
     * FlexibleKpiFragment that receives Boolean results. Any other type expects a VisitFragment
     * that receives Boolean shimmer flags.
     */
    public MultiFragmentObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                GalvaNixCheckoutFragment galvaNixCheckoutFragment = (GalvaNixCheckoutFragment) fragment;
                kotlin.Pair pair = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(galvaNixCheckoutFragment, "this$0");
                // The pair must hold an ErrorType first and a Boolean second; a null pair fails on
                // getFirst before the fragment is called.
                galvaNixCheckoutFragment.showPersistentSnackbar((ErrorType) pair.getFirst(), (Boolean) pair.getSecond());
                return;
            case 1:
                FlexibleKpiFragment flexibleKpiFragment = (FlexibleKpiFragment) fragment;
                Boolean isSuccess = (Boolean) obj;
                Intrinsics.checkNotNullParameter(flexibleKpiFragment, "this$0");
                // A null result fails this check, so only true or false reach the branches below.
                Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
                // Success resets and hides the sync view, then shows a short success snackbar with
                // no action on the binding's root layout.
                if (isSuccess.booleanValue()) {
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding);
                    // resetState runs on both outcomes; only success also hides the view.
                    flexibleKpiFragmentBinding.dalnoZo.resetState();
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding4 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding4);
                    DalnoZo dalnoZo = flexibleKpiFragmentBinding4.dalnoZo;
                    Intrinsics.checkNotNullExpressionValue(dalnoZo, "binding.dalnoZo");
                    ViewUtils.hide(dalnoZo);
                    BfSnackbar.Companion companion = BfSnackbar.Companion;
                    FlexibleKpiFragmentBinding flexibleKpiFragmentBinding2 = flexibleKpiFragment.binding;
                    Intrinsics.checkNotNull(flexibleKpiFragmentBinding2);
                    ConstraintLayout constraintLayout = flexibleKpiFragmentBinding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    String string = flexibleKpiFragment.getString(R.string.sync_successfully);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sync_successfully)");
                    // Only the first content value carries text; the second is empty and the third
                    // is null.
                    BfSnackbar.ContentParameter contentParameter = new BfSnackbar.ContentParameter(string, "", null);
                    BfSnackbar.SettingsParameter settingsParameter = new BfSnackbar.SettingsParameter(BfSnackbar.Duration2.SHORT, BFSnackbarView.SnackbarIconType.SUCCESS, BFSnackbarView.SnackbarActionState.ACTION_OFF);
                    BaseTransientBottomBar createWithDefaultFlags = companion.createWithDefaultFlags(constraintLayout, contentParameter, settingsParameter);
                    // When the factory returns null, no snackbar is shown and the branch simply
                    // ends.
                    if (createWithDefaultFlags != null) {
                        createWithDefaultFlags.show();
                        return;
                    }
                    return;
                }
                // On failure the sync view is reset but stays visible. A dialog then receives the
                // FlexibleKpiRefresher and DalnoZoAction callbacks.
                FlexibleKpiFragmentBinding flexibleKpiFragmentBinding3 = flexibleKpiFragment.binding;
                Intrinsics.checkNotNull(flexibleKpiFragmentBinding3);
                flexibleKpiFragmentBinding3.dalnoZo.resetState();
                Context requireContext = flexibleKpiFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Both callbacks are built from the same fragment. The context comes from
                // requireContext, which throws if the fragment is not attached.
                SyncDialogsKt.showSyncFailedDialog(requireContext, new FlexibleKpiRefresher(flexibleKpiFragment), new DalnoZoAction(flexibleKpiFragment));
                return;
            default:
                VisitFragment visitFragment = (VisitFragment) fragment;
                Boolean showShimmer = (Boolean) obj;
                boolean started = VisitFragment.isStarted;
                Intrinsics.checkNotNullParameter(visitFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(showShimmer, "showShimmer");
                // True swaps the list for the shimmer with 0 ms fades, so the placeholder appears
                // at once; false swaps back with 400 ms fades.
                if (showShimmer.booleanValue()) {
                    FooterBinding footerBinding = visitFragment.binding;
                    Intrinsics.checkNotNull(footerBinding);
                    FragmentContainerView fragmentContainerView = footerBinding.bottomBinding.visitListContainer;
                    Intrinsics.checkNotNullExpressionValue(fragmentContainerView, "visitBinding.visitsBotto\u2026tainer.visitListContainer");
                    ViewUtils.fadeOut(fragmentContainerView, 0L);
                    FooterBinding footerBinding2 = visitFragment.binding;
                    Intrinsics.checkNotNull(footerBinding2);
                    // The shimmer is started before its container is shown and faded in.
                    footerBinding2.bottomBinding.visitListShimmerContainer.startShimmer();
                    FooterBinding footerBinding3 = visitFragment.binding;
                    Intrinsics.checkNotNull(footerBinding3);
                    ShimmerFrameLayout shimmerFrameLayout = footerBinding3.bottomBinding.visitListShimmerContainer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "visitBinding.visitsBotto\u2026visitListShimmerContainer");
                    ViewUtils.show(shimmerFrameLayout);
                    FooterBinding footerBinding4 = visitFragment.binding;
                    Intrinsics.checkNotNull(footerBinding4);
                    ShimmerFrameLayout shimmerFrameLayout2 = footerBinding4.bottomBinding.visitListShimmerContainer;
                    Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout2, "visitBinding.visitsBotto\u2026visitListShimmerContainer");
                    ViewUtils.fadeIn(shimmerFrameLayout2, 0L);
                    return;
                }
                FooterBinding footerBinding5 = visitFragment.binding;
                Intrinsics.checkNotNull(footerBinding5);
                ShimmerFrameLayout shimmerFrameLayout3 = footerBinding5.bottomBinding.visitListShimmerContainer;
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout3, "visitBinding.visitsBotto\u2026visitListShimmerContainer");
                // In this direction the shimmer fades first, stopShimmer is called right after the
                // fade is requested, and the list fades in last, each fade lasting 400 ms.
                ViewUtils.fadeOut(shimmerFrameLayout3, 400L);
                FooterBinding footerBinding6 = visitFragment.binding;
                Intrinsics.checkNotNull(footerBinding6);
                footerBinding6.bottomBinding.visitListShimmerContainer.stopShimmer();
                FooterBinding footerBinding7 = visitFragment.binding;
                Intrinsics.checkNotNull(footerBinding7);
                FragmentContainerView fragmentContainerView2 = footerBinding7.bottomBinding.visitListContainer;
                Intrinsics.checkNotNullExpressionValue(fragmentContainerView2, "visitBinding.visitsBotto\u2026tainer.visitListContainer");
                ViewUtils.fadeIn(fragmentContainerView2, 400L);
                return;
        }
    }
}
