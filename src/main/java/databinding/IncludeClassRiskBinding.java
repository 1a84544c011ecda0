/*
 * Groups the class risk card's views under their ConstraintLayout root and does no lookup of its
 * own: whoever owns the inflated layout finds each view and passes it to the constructor, and
 * getRoot hands back that same root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** The view binding of layout/include_class_risk; its caller looks the views up and hands them in. */
public final class IncludeClassRiskBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CardView cardView2;

    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
     * together, not just one child.
     */
    public final Group financeLayout;

    public final ImageView imageViewClassRisk;

    public final TextView textView3;

    public final TextView textViewEmptyState;

    public IncludeClassRiskBinding(ConstraintLayout rootView, CardView cardView2, Group financeLayout, ImageView imageViewClassRisk, TextView textView3, TextView textViewEmptyState) {
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.financeLayout = financeLayout;
        this.imageViewClassRisk = imageViewClassRisk;
        this.textView3 = textView3;
        this.textViewEmptyState = textViewEmptyState;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
