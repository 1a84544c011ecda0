package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the coverage title and list. The card root is not kept as a field.
 */
public abstract class KpiCoverageBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public KpiCoverageBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
