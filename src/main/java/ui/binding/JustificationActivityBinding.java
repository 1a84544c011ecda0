/*
 * Inflates the justification activity layout and binds its toolbar and ViewPager2. If either view
 * cannot be found, it throws a NullPointerException that names the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar;

public final class JustificationActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BeesForceToolBar justificationToolBar;
    public final ViewPager2 vpPager;

    public JustificationActivityBinding(ConstraintLayout rootView, BeesForceToolBar justificationToolBar, ViewPager2 vpPager) {
        this.rootView = rootView;
        this.justificationToolBar = justificationToolBar;
        this.vpPager = vpPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static JustificationActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root comes back on its own and is not attached anywhere.
        View rootView = inflater.inflate(R.layout.vp_activity_justification, null, false);
        int id;
        // Breaking out of this block skips the constructor and lands on the error path, with id
        // still holding the view that was missing.
        missingId:
        {
            id = R.id.justificationToolBar;
            BeesForceToolBar justificationToolBar = ViewBindings.findChildViewById(rootView, id);
            if (justificationToolBar == null) {
                break missingId;
            }
            id = R.id.vpPager;
            ViewPager2 vpPager = ViewBindings.findChildViewById(rootView, id);
            if (vpPager != null) {
                return new JustificationActivityBinding((ConstraintLayout) rootView, justificationToolBar, vpPager);
            }
        }
        // Example: when the toolbar is found but the pager is not, id is R.id.vpPager and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
