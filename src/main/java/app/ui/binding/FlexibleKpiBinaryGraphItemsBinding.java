/*
 * Inflates and wraps one row of a binary KPI graph: a check icon, an item icon, a text and a plain
 * View inside a ConstraintLayout. inflate inflates the layout, optionally attaches it, checks that
 * each of the four child views exists and only then builds the binding, so an instance from
 * inflate never holds null views. The public constructor skips these checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

/** Binding of layout/flexible_kpi_binary_graph_items.xml, one row of a binary KPI. */
public final class FlexibleKpiBinaryGraphItemsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconItemsCheckFlexibleKpi;
    public final ImageView iconItemsFlexibleKpi;
    public final TextView textFlexibleKpiItems;
    public final View viewFlexibleKpiItems;

    public FlexibleKpiBinaryGraphItemsBinding(ConstraintLayout rootView, ImageView iconItemsCheckFlexibleKpi,
            ImageView iconItemsFlexibleKpi, TextView textFlexibleKpiItems, View viewFlexibleKpiItems) {
        this.rootView = rootView;
        this.iconItemsCheckFlexibleKpi = iconItemsCheckFlexibleKpi;
        this.iconItemsFlexibleKpi = iconItemsFlexibleKpi;
        this.textFlexibleKpiItems = textFlexibleKpiItems;
        this.viewFlexibleKpiItems = viewFlexibleKpiItems;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FlexibleKpiBinaryGraphItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view by hand below keeps the returned
        // root as the inflated layout rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.flexible_kpi_binary_graph_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // missingId always holds the ID currently being checked, so when a lookup fails the
        // exception names that view. For example, a row lacking text_flexible_kpi_items throws
        // with that resource name after the two icon lookups succeed.
        int missingId = R.id.icon_items_check_flexible_kpi;
        ImageView checkIcon = ViewBindings.findChildViewById(root, missingId);
        if (checkIcon != null) {
            missingId = R.id.icon_items_flexible_kpi;
            ImageView icon = ViewBindings.findChildViewById(root, missingId);
            if (icon != null) {
                missingId = R.id.text_flexible_kpi_items;
                TextView text = ViewBindings.findChildViewById(root, missingId);
                if (text != null) {
                    missingId = R.id.view_flexible_kpi_items;
                    View divider = ViewBindings.findChildViewById(root, missingId);
                    if (divider != null) {
                        return new FlexibleKpiBinaryGraphItemsBinding((ConstraintLayout) root, checkIcon, icon, text, divider);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
