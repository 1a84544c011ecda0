/*
 * Holds the order summary screen's root and its fragment container, built from
 * layout/activity_order_summary. inflate makes the view tree and passes its root to bind. bind
 * looks up the one required child and, if it is absent, throws through missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;

/**
 * View binding for layout/activity_order_summary: the order summary activity: its fragment container
 */
public final class ActivityOrderSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainerView;

    public ActivityOrderSummaryBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOrderSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed so the root gets layout params from it, but the inflater never
        // attaches. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOrderSummaryBinding bind(View rootView) {
        int id = 0;
        id = R.id.fragmentContainerView;
        FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerView == null) {
            // missing always throws. It is declared to return the binding only so this line can be
            // written as a return.
            return missing(rootView, id);
        }
        return new ActivityOrderSummaryBinding((ConstraintLayout) rootView, fragmentContainerView);
    }

    private static ActivityOrderSummaryBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
