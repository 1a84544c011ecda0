/*
 * Holds one coverage task row's views: the coverage icon and title, the category and coverage
 * total texts, and a coins icon with its value. It stores them as passed and returns the
 * ConstraintLayout root from getRoot.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding of item_coverage (one coverage task row), as CoverageTasksAdapter builds it.
 */
public final class SubTask implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView coinsIcon;
    public final TextView coinsValue;
    public final ImageView taskCoverageIcon;
    public final TextView taskCoverageTitle;
    public final TextView txtCategory;
    public final TextView txtCoverageTotal;

    /**
     * With four TextView and two ImageView parameters, swapped arguments still compile, so keep
     * the order matched to the caller.
     */
    public SubTask(ConstraintLayout rootView, ImageView coinsIcon, TextView coinsValue, ImageView taskCoverageIcon,
                   TextView taskCoverageTitle, TextView txtCategory, TextView txtCoverageTotal) {
        this.rootView = rootView;
        this.coinsIcon = coinsIcon;
        this.coinsValue = coinsValue;
        this.taskCoverageIcon = taskCoverageIcon;
        this.taskCoverageTitle = taskCoverageTitle;
        this.txtCategory = txtCategory;
        this.txtCoverageTotal = txtCoverageTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
