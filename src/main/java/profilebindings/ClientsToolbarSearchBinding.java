/*
 * Binds the pillar list layout. inflate loads it, and bind looks up the group, the linear layout
 * and the state layout by id. The binding is built only when all three exist; otherwise a
 * NullPointerException names the first one missing.
 */
package profilebindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.state.StateLayout;

/**
 * View binding for layout/view_pillar_list: the pillar list
 */
public final class ClientsToolbarSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group sets the visibility of the views it references together.
     */
    public final Group groupPillars;
    public final LinearLayoutCompat linearLayoutPillars;
    public final StateLayout statePillar;

    public ClientsToolbarSearchBinding(ConstraintLayout rootView, Group groupPillars, LinearLayoutCompat linearLayoutPillars, StateLayout statePillar) {
        this.rootView = rootView;
        this.groupPillars = groupPillars;
        this.linearLayoutPillars = linearLayoutPillars;
        this.statePillar = statePillar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ClientsToolbarSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClientsToolbarSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout's root; attaching is
        // done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_pillar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ClientsToolbarSearchBinding bind(View rootView) {
        int id = 0;
        id = R.id.group_pillars;
        Group groupPillars = ViewBindings.findChildViewById(rootView, id);
        // Lookups stop at the first absent view, so the check order decides which id is reported.
        if (groupPillars == null) {
            return missing(rootView, id);
        }
        id = R.id.linearLayout_pillars;
        LinearLayoutCompat linearLayoutPillars = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutPillars == null) {
            return missing(rootView, id);
        }
        id = R.id.state_pillar;
        StateLayout statePillar = ViewBindings.findChildViewById(rootView, id);
        if (statePillar == null) {
            return missing(rootView, id);
        }
        // Throws a ClassCastException if the root is not a ConstraintLayout.
        return new ClientsToolbarSearchBinding((ConstraintLayout) rootView, groupPillars, linearLayoutPillars, statePillar);
    }

    /**
     * Never returns: it always throws, with the id's full resource name in the message.
     */
    private static ClientsToolbarSearchBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
