/*
 * Holds typed references to the task history screen's five child views and its ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up each id under the root and casts the
 * results by position, so the ids array order and the constructor's argument order must match. A
 * missing view ends binding with a NullPointerException naming the resource, so no instance is
 * built with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.priratra.beesforce.R;

/**
 * View binding for layout/fragment_task_history.
 */
public final class FragmentTaskHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageButton buttonGoToTop;
    public final ImageButton imageButtonClose;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    public FragmentTaskHistoryBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, ImageButton buttonGoToTop, ImageButton imageButtonClose, TabLayout tabs, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.buttonGoToTop = buttonGoToTop;
        this.imageButtonClose = imageButtonClose;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static FragmentTaskHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTaskHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater build layout params from
        // parent while this method decides on adding it; parent must be non-null when
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_task_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTaskHistoryBinding bind(View rootView) {
        // Entry i is stored in views[i], and the constructor call reads views[0] to views[4] as
        // app bar, go-to-top button, close button, tabs and pager.
        int[] ids = {R.id.app_bar_layout, R.id.button_go_to_top, R.id.imageButton_close, R.id.tabs, R.id.viewPager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The casts trust the layout: a view with the right id but another class fails here with
        // ClassCastException.
        return new FragmentTaskHistoryBinding((ConstraintLayout) rootView, (AppBarLayout) views[0], (ImageButton) views[1], (ImageButton) views[2], (TabLayout) views[3], (ViewPager2) views[4]);
    }
}
