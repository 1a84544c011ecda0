/*
 * Base data binding for the KPI coverage card, holding its title text and list. A subclass fills
 * the fields, and inflate lets the data binding library pick that subclass for the layout.
 */
package app.ui.binding;

import com.priratra.beesforce.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class KpiCoverageBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public KpiCoverageBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView titleView) {
        // The 0 is the number of observable fields this binding watches, so no field listeners are
        // registered.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /** Inflates layout/poc_profile_kpi_coverage_card through the data binding mapper. */
    public static KpiCoverageBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.poc_profile_kpi_coverage_card, root, attachToRoot, null);
    }
}
