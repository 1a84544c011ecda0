/*
 * Ties the views of layout/activity_quaterix to typed fields. inflate builds the layout from the
 * resource and hands its root to bind, which looks up six required children by ID in a fixed order
 * and stops at the first absent one by calling missing, which throws. Only a complete set of found
 * views reaches the constructor from bind, so a binding made that way holds a view under the root
 * in every field. The fields are public and final, and the binding keeps no other state.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.priratra.beesforce.R;
import com.priratra.ontap.uitoolkit.button.BFFooterButton;

/**
 * View binding for layout/activity_quaterix: the BDR performance screen
 */
public final class BdrPerformanceActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton backButton;
    public final BFFooterButton performanceButton;
    public final ImageView performanceImageView;
    public final TextView performanceTitleMonthTextView;
    public final TextView performanceTitleTextView;
    public final ViewPager2 performanceViewPager;

    public BdrPerformanceActivityBinding(ConstraintLayout rootView, ImageButton backButton, BFFooterButton performanceButton, ImageView performanceImageView, TextView performanceTitleMonthTextView, TextView performanceTitleTextView, ViewPager2 performanceViewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.performanceButton = performanceButton;
        this.performanceImageView = performanceImageView;
        this.performanceTitleMonthTextView = performanceTitleMonthTextView;
        this.performanceTitleTextView = performanceTitleTextView;
        this.performanceViewPager = performanceViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params, and nothing
     * is attached.
     */
    public static BdrPerformanceActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BdrPerformanceActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so parent serves only to build the root's
        // layout params. Attaching is done by hand below when asked, and bind then runs on the
        // root either way.
        View root = inflater.inflate(R.layout.activity_quaterix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BdrPerformanceActivityBinding bind(View rootView) {
        // id is reassigned before each lookup, so a failing check hands missing the ID of that
        // very view. Example: if performance_button is absent, the back button passes, the second
        // check throws with performance_button's resource name, and the last four views are never
        // looked up.
        int id = 0;
        id = R.id.back_image_button;
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            return missing(rootView, id);
        }
        id = R.id.performance_button;
        BFFooterButton performanceButton = ViewBindings.findChildViewById(rootView, id);
        if (performanceButton == null) {
            return missing(rootView, id);
        }
        id = R.id.performance_image_view;
        ImageView performanceImageView = ViewBindings.findChildViewById(rootView, id);
        if (performanceImageView == null) {
            return missing(rootView, id);
        }
        id = R.id.performance_title_month_text_view;
        TextView performanceTitleMonthTextView = ViewBindings.findChildViewById(rootView, id);
        if (performanceTitleMonthTextView == null) {
            return missing(rootView, id);
        }
        id = R.id.performance_title_text_view;
        TextView performanceTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (performanceTitleTextView == null) {
            return missing(rootView, id);
        }
        id = R.id.performance_view_pager;
        ViewPager2 performanceViewPager = ViewBindings.findChildViewById(rootView, id);
        if (performanceViewPager == null) {
            return missing(rootView, id);
        }
        // The root is cast to ConstraintLayout, so a root of another class throws
        // ClassCastException here, after all six views were found.
        return new BdrPerformanceActivityBinding((ConstraintLayout) rootView, backButton, performanceButton, performanceImageView, performanceTitleMonthTextView, performanceTitleTextView, performanceViewPager);
    }

    /**
     * Never returns normally; its return type only lets bind write return missing(...).
     * getResourceName turns the integer ID into its package:type/name form for the message, and
     * throws Resources.NotFoundException for an ID the resources do not know.
     */
    private static BdrPerformanceActivityBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
