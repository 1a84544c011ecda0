/*
 * Exposes the views of the poc_profile_kpi_card_item layout as final fields and offers a static
 * way to inflate that layout through data binding. inflate passes the layout id to
 * ViewDataBinding.inflateInternal, which creates the views and the binding mapped to that id. The
 * constructor only stores the views a subclass has already looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.priratra.beesforce.R;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.uitoolkit.charts.DonutProgress;

public abstract class GalriBexKpiCardBinding extends ViewDataBinding {

    // Static marker, not read in this class
    public static final int INIT_MARKER = 0;

    public final DonutProgress donutProgress;

    public final ConstraintLayout cardLayout;

    public final StateLayout stateLayout;

    public final TextView comparisonText;

    public final TextView titleText;

    public final TextView lastMonthText;

    /**
     * The 0 passed up means no observed fields. Each view arrives already cast by the subclass, in
     * this parameter order.
     */
    public GalriBexKpiCardBinding(Object _bindingComponent, View _root,
            DonutProgress donutProgress, ConstraintLayout cardLayout, StateLayout stateLayout,
            TextView comparisonText, TextView titleText, TextView lastMonthText) {
        super(_bindingComponent, _root, 0);
        this.donutProgress = donutProgress;
        this.cardLayout = cardLayout;
        this.stateLayout = stateLayout;
        this.comparisonText = comparisonText;
        this.titleText = titleText;
        this.lastMonthText = lastMonthText;
    }

    /** Inflates layout/poc_profile_kpi_card_item through the data binding mapper. */
    public static GalriBexKpiCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true the card is added to root, and when false
        // root only supplies layout parameters. The result is typed as this class, so the binding
        // mapped to this layout id must extend it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.poc_profile_kpi_card_item, root, attachToRoot, null);
    }
}
