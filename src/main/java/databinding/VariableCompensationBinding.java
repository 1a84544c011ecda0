/*
 * Inflates the variable compensation layout and binds its DalnoZo view, back icon, tabs and
 * ViewPager2 to fields next to the ConstraintLayout root. inflate passes the new tree to bind.
 * bind looks the children up one by one in that order and either constructs the binding or stops
 * at the first missing one by throwing through missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.sync.DalnoZo;

/**
 * View binding for layout/activity_variable_compensation: the variable compensation screen
 */
public final class VariableCompensationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DalnoZo dalnoZo;
    public final ImageView icBackToProfile;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public VariableCompensationBinding(ConstraintLayout rootView, DalnoZo dalnoZo, ImageView icBackToProfile, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dalnoZo = dalnoZo;
        this.icBackToProfile = icBackToProfile;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VariableCompensationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and addView runs afterwards when asked, so parent
     * must be non-null whenever attachToParent is true.
     */
    public static VariableCompensationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_variable_compensation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VariableCompensationBinding bind(View rootView) {
        // id always holds the id of the lookup that just ran, so a failure reports that view. With
        // no tab layout, for example, the first two checks pass and missing gets R.id.tabLayout.
        int id = 0;
        id = R.id.dalnoZo;
        DalnoZo dalnoZo = ViewBindings.findChildViewById(rootView, id);
        if (dalnoZo == null) {
            return missing(rootView, id);
        }
        id = R.id.ic_back_to_profile;
        ImageView icBackToProfile = ViewBindings.findChildViewById(rootView, id);
        if (icBackToProfile == null) {
            return missing(rootView, id);
        }
        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            return missing(rootView, id);
        }
        id = R.id.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            return missing(rootView, id);
        }
        return new VariableCompensationBinding((ConstraintLayout) rootView, dalnoZo, icBackToProfile, tabLayout, viewPager);
    }

    /**
     * Always throws; its return type only lets bind write return missing(...).
     */
    private static VariableCompensationBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
