/*
 * Builds a binding over the breakdown row's six required children. bind fetches them in a loop
 * over an id array and then casts each one by its position in that array. inflate inflates without
 * attaching, adds the root to the parent only when asked, and binds the result. Unlike the sibling
 * bindings, rootView is private here, so callers reach it only through getRoot.
 */
package app.kpi3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.profile.views.progress_bar.CustomProgressBarVarComp;

/**
 * View binding for layout/item_target_breakdown: one KPI of the variable compensation's target
 * breakdown: title, weight, threshold, result, its progress bar and a divider.
 */
public final class ItemTargetBreakdownBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView weight;
    public final TextView threshold;
    public final TextView result;
    public final CustomProgressBarVarComp customProgressBarVarComp;
    public final View divider;

    private ItemTargetBreakdownBinding(LinearLayout rootView, TextView title, TextView weight, TextView threshold,
            TextView result, CustomProgressBarVarComp customProgressBarVarComp, View divider) {
        this.rootView = rootView;
        this.title = title;
        this.weight = weight;
        this.threshold = threshold;
        this.result = result;
        this.customProgressBarVarComp = customProgressBarVarComp;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemTargetBreakdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the row itself; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_target_breakdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTargetBreakdownBinding bind(View rootView) {
        // The order of this array fixes the positions cast at the constructor call: index 0 is
        // title and index 5 is the divider. Reordering the array without changing the casts gives
        // each field the wrong view or throws a ClassCastException.
        int[] ids = {R.id.title, R.id.weight, R.id.threshold, R.id.result, R.id.custom_progress_bar_var_comp, R.id.divider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id with no matching view ends the loop. Only that id is reported, even if
            // later views are also missing.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The divider stays a plain View, so any view type satisfies it. The other five casts
        // throw if the layout gives those ids an incompatible type.
        return new ItemTargetBreakdownBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1],
                (TextView) views[2], (TextView) views[3], (CustomProgressBarVarComp) views[4], views[5]);
    }
}
