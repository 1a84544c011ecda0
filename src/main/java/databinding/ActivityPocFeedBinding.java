/*
 * Holds the POC feed screen's action bar and fragment container for the code that builds it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader;

/** The view binding of layout/activity_poc_feed; its caller looks the views up and hands them in. */
public final class ActivityPocFeedBinding implements ViewBinding {

    /**
     * Private, so the root is reached only through getRoot, while the two children are public
     * fields.
     */
    private final ConstraintLayout rootView;

    public final CustomActionBarHeader actionBar;

    public final FrameLayout fragmentContainer;

    public ActivityPocFeedBinding(ConstraintLayout rootView, CustomActionBarHeader actionBar, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
