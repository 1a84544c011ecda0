/*
 * Holds a LinearLayout root with three VisitFlagView children, each kept in its own field. The
 * caller passes all of them in through the constructor, since the class has no inflate or bind to
 * look them up.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.visit.common.view.VisitFlagView;

/** View binding for layout/view_visit_flags_list, which VisitFlagsListView inflates into itself. */
public final class VisitFlagsListViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final VisitFlagView visitFlagViewMissedLastVisit;
    public final VisitFlagView visitFlagViewNoPurchasesLastDays;
    public final VisitFlagView visitFlagViewTotalTasks;

    public VisitFlagsListViewBinding(LinearLayout rootView, VisitFlagView visitFlagViewMissedLastVisit,
            VisitFlagView visitFlagViewNoPurchasesLastDays, VisitFlagView visitFlagViewTotalTasks) {
        this.rootView = rootView;
        this.visitFlagViewMissedLastVisit = visitFlagViewMissedLastVisit;
        this.visitFlagViewNoPurchasesLastDays = visitFlagViewNoPurchasesLastDays;
        this.visitFlagViewTotalTasks = visitFlagViewTotalTasks;
    }

    /**
     * Returns the same object as rootView, typed as View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
