/*
 * Inflates layout/user_kpi_parent_item_layout, whose root must be a LinearLayout, and binds three
 * of its children. bind nests its lookups so each one runs only if the one before it succeeded.
 * Any failure falls through to a single throw that names the ID last tried.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

/**
 * View binding for layout/user_kpi_parent_item_layout: a KPI category card: its title, the KPI list and the empty state.
 */
public final class CategoryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView categoryTitle;
    public final RecyclerView kpiRecycler;
    public final StateLayout stateLayout;

    /**
     * Private, so bind is the only way to get a binding, and bind passes only non-null views.
     */
    private CategoryBinding(LinearLayout rootView, TextView categoryTitle, RecyclerView kpiRecycler, StateLayout stateLayout) {
        this.rootView = rootView;
        this.categoryTitle = categoryTitle;
        this.kpiRecycler = kpiRecycler;
        this.stateLayout = stateLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a parent only; there is no overload without one. Inflation is unattached, and the root
     * is added to parent afterwards when attachToParent is true.
     */
    public static CategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_kpi_parent_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryBinding bind(View rootView) {
        int id;
        id = R.id.category_title;
        TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
        if (categoryTitle != null) {
            id = R.id.kpi_recycler;
            RecyclerView kpiRecycler = ViewBindings.findChildViewById(rootView, id);
            if (kpiRecycler != null) {
                id = R.id.state_layout;
                StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
                if (stateLayout != null) {
                    return new CategoryBinding((LinearLayout) rootView, categoryTitle, kpiRecycler, stateLayout);
                }
            }
        }
        // Example: if category_title is found but kpi_recycler is not, id still holds
        // R.id.kpi_recycler here, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
