/*
 * Holds the visit counter panel's title, message, progress bar and add button under its
 * ConstraintLayout root. No lookup happens here; the caller finds each view and passes it in, and
 * getRoot returns the root as a View.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.button.BFIconButton;

/** View binding for layout/visit_list_counter, which ListCounterPanel inflates into itself. */
public final class ListCounterPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BFIconButton addVisitImageButton;
    public final TextView visitCounterMessage;
    public final ProgressBar visitCounterProgress;
    public final TextView visitCounterTitle;

    /**
     * The two TextView parameters, message and title, are not next to each other, so callers must
     * follow this order exactly.
     */
    public ListCounterPanelBinding(ConstraintLayout rootView, BFIconButton addVisitImageButton,
            TextView visitCounterMessage, ProgressBar visitCounterProgress, TextView visitCounterTitle) {
        this.rootView = rootView;
        this.addVisitImageButton = addVisitImageButton;
        this.visitCounterMessage = visitCounterMessage;
        this.visitCounterProgress = visitCounterProgress;
        this.visitCounterTitle = visitCounterTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
