/*
 * Binds a legend entry of the stacked bar, a colour indicator and its label, onto a root the
 * caller has already inflated; there is no inflate method, so bind is the only way in.
 */
package com.priratra.beesforce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

/**
 * View binding for layout/stacked_bar_indicator_text: a colour square and its label.
 */
public final class StackedBarIndicatorTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Held as a plain View, so the indicator can be any view type.
     */
    public final View indicator;
    public final TextView label;

    private StackedBarIndicatorTextBinding(ConstraintLayout rootView, View indicator, TextView label) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static StackedBarIndicatorTextBinding bind(View rootView) {
        // Updated before the label lookup, so a missing label is the id reported.
        int id = R.id.indicator;
        View indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The root is cast to ConstraintLayout; other root types throw ClassCastException.
                return new StackedBarIndicatorTextBinding((ConstraintLayout) rootView, indicator, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
