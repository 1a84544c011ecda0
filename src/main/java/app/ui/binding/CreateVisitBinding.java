/*
 * Keeps the create visit bottom sheet's views, found by its caller, in final fields and returns
 * the ConstraintLayout as root.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.galribex.galribex.view.VisitTypeItemView;

/** The view binding of layout/fragment_create_visit_bottom_sheet; its caller looks the views up and hands them in. */
public final class CreateVisitBinding implements ViewBinding {

    /**
     * Private, so the root is read only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final View dividerCreateVisitBottomSheet;

    /**
     * A Group, so the loader's referenced views are shown or hidden together.
     */
    public final Group groupLoader;

    /**
     * One item view per visit type, quick here and standard below.
     */
    public final VisitTypeItemView visitTypeItemViewQuick;

    public final VisitTypeItemView visitTypeItemViewStandard;

    /**
     * Takes the views as given, without null checks.
     */
    public CreateVisitBinding(ConstraintLayout rootView, View dividerCreateVisitBottomSheet, Group groupLoader, VisitTypeItemView visitTypeItemViewQuick, VisitTypeItemView visitTypeItemViewStandard) {
        this.rootView = rootView;
        this.dividerCreateVisitBottomSheet = dividerCreateVisitBottomSheet;
        this.groupLoader = groupLoader;
        this.visitTypeItemViewQuick = visitTypeItemViewQuick;
        this.visitTypeItemViewStandard = visitTypeItemViewStandard;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
