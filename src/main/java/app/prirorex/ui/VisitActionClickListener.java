/*
 * Click listener for two screens, chosen by type. Type 0 hides the keyboard on the client list.
 * Any other value calls the router's openVisit with the context, the red-flag count and the
 * activity launcher, then reports the current visit list to route analytics.
 */
package app.prirorex.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.priratra.ontap.bdr_clients.PriroRexListFragment;
import com.priratra.ontap.visit.VisitFragment;
import app.navigation.Router;
import kotlin.jvm.internal.Intrinsics;
import app.visit5.VisitViewModel;

import java.util.List;

public final class VisitActionClickListener implements View.OnClickListener {

    public final int type;

    public final Fragment fragment;

    /**
     * Arguments are fragment then type, matching SearchClearClickListener and
     * VisitStatusClickListener.
     */
    public VisitActionClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int redFlagCount;
        switch (this.type) {
            case 0:
                PriroRexListFragment priroRexListFragment = (PriroRexListFragment) this.fragment;
                Intrinsics.checkNotNullParameter(priroRexListFragment, "this$0");
                priroRexListFragment.hideKeyboard();
                break;
            default:
                VisitFragment visitFragment = (VisitFragment) this.fragment;
                boolean started = VisitFragment.isStarted;
                Intrinsics.checkNotNullParameter(visitFragment, "this$0");
                // Kotlin's Lazy creates the router on first access, and later clicks reuse that
                // same instance.
                Router router = (Router) visitFragment.navigatorLazy.getValue();
                Context context = visitFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The red-flag count is computed at click time, so it reflects the view model's
                // state at that moment.
                redFlagCount = visitFragment.getViewModel3().countRedFlags();
                ActivityResultLauncher<Intent> launcher = visitFragment.activityLauncher;
                // An unset launcher throws UninitializedPropertyAccessException before navigation,
                // so nothing is opened or logged.
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("endRouterLauncher");
                    throw null;
                }
                router.openVisit(context, redFlagCount, launcher);
                VisitViewModel viewModel3 = visitFragment.getViewModel3();
                // Route analytics fire only when visits have loaded. A null value skips tracking,
                // but navigation has already happened by this point.
                List visitList = (List) viewModel3.getVisits().getValue();
                if (visitList != null) {
                    viewModel3.finishRouteAnalytics.trackRouteStarted(visitList);
                }
                break;
        }
    }
}
