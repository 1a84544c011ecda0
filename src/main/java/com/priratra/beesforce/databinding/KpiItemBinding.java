/*
 * Binds one KPI entry of the compensation overview to its icon and title. inflate makes the layout
 * detached and attaches it only on request; bind resolves the icon before the title and throws a
 * NullPointerException that names the first one missing.
 */
package com.priratra.beesforce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/variable_compensation_overview_kpis: one KPI of the variable compensation overview: its icon and title.
 */
public final class KpiItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView kpiIcon;
    public final TextView kpiTitle;

    private KpiItemBinding(LinearLayout rootView, ImageView kpiIcon, TextView kpiTitle) {
        this.rootView = rootView;
        this.kpiIcon = kpiIcon;
        this.kpiTitle = kpiTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static KpiItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attachment happens below, and a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.variable_compensation_overview_kpis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KpiItemBinding bind(View rootView) {
        // Tracks the current lookup, so the throw after the nesting names the view that returned
        // null.
        int id;
        id = R.id.kpi_icon;
        ImageView kpiIcon = ViewBindings.findChildViewById(rootView, id);
        if (kpiIcon != null) {
            id = R.id.kpi_title;
            TextView kpiTitle = ViewBindings.findChildViewById(rootView, id);
            if (kpiTitle != null) {
                // Reached only when both views exist; the root must be a LinearLayout for the cast
                // to succeed.
                return new KpiItemBinding((LinearLayout) rootView, kpiIcon, kpiTitle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
