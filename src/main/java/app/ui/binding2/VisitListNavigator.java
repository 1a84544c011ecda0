/*
 * Stores the visit list screen's root, back-to-top button, recycler and state layout as passed to
 * its constructor, with no lookup or check. getRoot returns the root as a plain View, while the
 * public root field keeps its ConstraintLayout type for callers that need it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.common.views.state.StateLayout;

/**
 * View binding for layout/fragment_visit_list: the visit cards, their empty or error state and the
 * back-to-top button.
 */
public final class VisitListNavigator implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backTopBtn;
    public final RecyclerView recyclerviewVisitList;
    public final StateLayout stateVisitList;

    public VisitListNavigator(ConstraintLayout root, ImageButton backTopBtn,
            RecyclerView recyclerviewVisitList, StateLayout stateVisitList) {
        this.root = root;
        this.backTopBtn = backTopBtn;
        this.recyclerviewVisitList = recyclerviewVisitList;
        this.stateVisitList = stateVisitList;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
