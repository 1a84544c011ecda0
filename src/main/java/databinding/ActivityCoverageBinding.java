/*
 * Holds the coverage screen's views and creates them from layout/activity_coverage. inflate builds
 * the view tree and hands its root to bind, which finds the four required children and throws if
 * one is absent. The fields are final, so a binding always points at the views it was built with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar;

/**
 * View binding for layout/activity_coverage.
 */
public final class ActivityCoverageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BeesForceToolBar toolbar;
    public final NestedScrollView scroll;
    public final RecyclerView coverageRecyclerView;
    public final ImageButton goUpButton;

    public ActivityCoverageBinding(ConstraintLayout rootView, BeesForceToolBar toolbar, NestedScrollView scroll, RecyclerView coverageRecyclerView, ImageButton goUpButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scroll = scroll;
        this.coverageRecyclerView = coverageRecyclerView;
        this.goUpButton = goUpButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left for
     * the caller to attach.
     */
    public static ActivityCoverageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCoverageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so addView below is the only attach. parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_coverage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCoverageBinding bind(View rootView) {
        // The order of these ids fixes the array slots read in the return below: index 0 is the
        // toolbar and 3 the go-up button. Adding a view means keeping the ids and the casts in
        // step.
        int[] ids = {R.id.toolbar, R.id.scroll, R.id.coverage_recycler_view, R.id.go_up_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first id not found and puts that id's resource name in the message.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityCoverageBinding((ConstraintLayout) rootView, (BeesForceToolBar) views[0], (NestedScrollView) views[1], (RecyclerView) views[2], (ImageButton) views[3]);
    }
}
