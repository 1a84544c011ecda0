/*
 * Builds and holds the POC rewards screen's views from layout/activity_poc_rewards. The
 * constructor is private, so the only ways in are inflate, which makes the view tree, and bind,
 * which takes an existing root. bind checks both required children and throws with the name of the
 * first one absent.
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
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader;

/** The view binding of layout/activity_poc_rewards. */
public final class ActivityPocRewardsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final CustomActionBarHeader actionBar;

    public final FragmentContainerView hostFragment;

    private ActivityPocRewardsBinding(ConstraintLayout rootView, CustomActionBarHeader actionBar, FragmentContainerView hostFragment) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.hostFragment = hostFragment;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPocRewardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPocRewardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_poc_rewards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labeled block runs the lookups in order. A failed lookup breaks out with id still
     * holding that view's id, so the code after the block reports exactly that view. If both views
     * are missing, action_bar is reported, because it is checked first.
     */
    public static ActivityPocRewardsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.action_bar;
            CustomActionBarHeader actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = R.id.host_fragment;
            FragmentContainerView hostFragment = ViewBindings.findChildViewById(rootView, id);
            if (hostFragment == null) {
                break missingId;
            }
            // Reached only when both lookups succeed. The cast requires the layout's top view to
            // be a ConstraintLayout.
            return new ActivityPocRewardsBinding((ConstraintLayout) rootView, actionBar, hostFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
