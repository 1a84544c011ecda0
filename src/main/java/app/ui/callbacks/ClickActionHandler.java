/*
 * One click listener class serves several screens: kind chooses the action and target carries the
 * object it acts on. Kind 0 pops the search fragment's back stack, 1 forwards the clicked view to
 * a callback, and 2 starts a location check that ends in a refresh with a location, a GPS dialog,
 * or a request for location updates; any other kind does nothing.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchFragment;
import com.priratra.ontap.visit.justification.SelneDorFragment;

import app.helpers.LocationViewUtils;
import app.ui.visit.FragmentRefreshLambda;
import app.visit5.VisitViewModel;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 takes a search fragment, 1 a Function1 given the clicked view and 2 a
 * SelneDorFragment. The library click action merged into this class stands in
 * ClickActionHandler2 (out).
 */
public final class ClickActionHandler implements View.OnClickListener {
    // Selects which click action runs for the target.
    public final int kind;
    public final Object target;

    public ClickActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        // target is cast per branch, so a target that does not match its kind throws
        // ClassCastException on click.
        Object obj = this.target;
        switch (i) {
            case 0:
                OrderSummarySearchFragment fragment = (OrderSummarySearchFragment) obj;
                // Leaves the search screen by popping one entry from the back stack of the
                // fragment's nav controller.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                return;
            case 1:
                ((Function1) obj).invoke(view);
                return;
            case 2:
                SelneDorFragment fragment2 = (SelneDorFragment) obj;
                // Loading is set true before the permission and GPS checks, on every path through
                // this branch.
                fragment2.getVisitViewModel().setLoading(true);
                // Permission is checked first and GPS second; without permission, no GPS check
                // happens and location updates are requested instead.
                if (fragment2.hasFineLocationPermission()) {
                    VisitViewModel justificationViewModel = fragment2.getJustificationViewModel();
                    Context requireContext = fragment2.requireContext();
                    if (LocationViewUtils.isGpsEnabled(requireContext)) {
                        // With permission and GPS on, the refresh is handed to withLocation
                        // wrapped in a lambda holding the fragment.
                        fragment2.withLocation(new FragmentRefreshLambda(fragment2));
                        return;
                    } else {
                        fragment2.showGpsDisabledDialog();
                        return;
                    }
                } else {
                    fragment2.requestLocationUpdates(null);
                    return;
                }
            default:
                return;
        }
    }
}
