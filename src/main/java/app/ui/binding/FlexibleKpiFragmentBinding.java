/*
 * Holds the views of the metrics and KPI fragment: a back button, a go-up button, a DalnoZo view,
 * a shimmer layout, a state layout, and the scroll view and recycler for the metrics and KPIs. It
 * only stores the references handed to its constructor and exposes the ConstraintLayout root
 * through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.sync.DalnoZo;
import com.priratra.ontap.uitoolkit.button.BFIconButton;

/** The view binding of layout/fragment_poc_metric_and_kpi; its caller looks the views up and hands them in. */
public final class FlexibleKpiFragmentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageButton btnBack;

    public final DalnoZo dalnoZo;

    public final BFIconButton goUpButton;

    public final ShimmerFrameLayout metricsAndKpisShimmer;

    public final StateLayout metricsAndKpisState;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerMetricsAndKPIs;

    /**
     * No lookup or check happens here, and each field is exactly the argument passed, nulls
     * included. The caller must pass the seven views from the same inflated layout as rootView for
     * getRoot to match them.
     */
    public FlexibleKpiFragmentBinding(ConstraintLayout rootView, ImageButton btnBack, DalnoZo dalnoZo, BFIconButton goUpButton, ShimmerFrameLayout metricsAndKpisShimmer, StateLayout metricsAndKpisState, NestedScrollView scrollView, RecyclerView recyclerMetricsAndKPIs) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.dalnoZo = dalnoZo;
        this.goUpButton = goUpButton;
        this.metricsAndKpisShimmer = metricsAndKpisShimmer;
        this.metricsAndKpisState = metricsAndKpisState;
        this.scrollView = scrollView;
        this.recyclerMetricsAndKPIs = recyclerMetricsAndKPIs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
