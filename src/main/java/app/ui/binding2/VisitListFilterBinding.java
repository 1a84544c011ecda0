package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the visit list's filter (the visit_list_filter include of fragment_toolbar): all points
 * of sale or only those with red flags.
 */
public final class VisitListFilterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout containerAllPdv;
    public final LinearLayout containerRedFlagPdvOnly;
    public final ConstraintLayout visitListFilterLayout;

    public VisitListFilterBinding(ConstraintLayout rootView, LinearLayout containerAllPdv,
            LinearLayout containerRedFlagPdvOnly, ConstraintLayout visitListFilterLayout) {
        this.rootView = rootView;
        this.containerAllPdv = containerAllPdv;
        this.containerRedFlagPdvOnly = containerRedFlagPdvOnly;
        this.visitListFilterLayout = visitListFilterLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
