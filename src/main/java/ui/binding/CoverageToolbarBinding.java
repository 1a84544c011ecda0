/*
 * Holds the coverage toolbar's views, a left ImageButton and a centre TextView, inside a
 * ConstraintLayout. The constructor stores each as given, and getRoot returns the layout.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/coverage_toolbar. */
public final class CoverageToolbarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageButton leftButton;

    public final TextView centerText;

    public CoverageToolbarBinding(ConstraintLayout rootView, ImageButton leftButton, TextView centerText) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.centerText = centerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
