/*
 * Holds a category block's title, StateLayout and RecyclerView as final fields, set once by a
 * subclass. The 0 passed to ViewDataBinding means no fields are observed, so callers fill the
 * title, adapter and state themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.common.views.state.StateLayout;

public abstract class KpiCategoryBinding extends ViewDataBinding {
    // Static marker, not read in this class
    public static final int INIT_MARKER = 0;

    public final RecyclerView recyclerView;

    public final StateLayout stateLayout;

    public final TextView titleText;

    public KpiCategoryBinding(Object _bindingComponent, View _root,
            RecyclerView recyclerView, StateLayout stateLayout, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
    }
}
