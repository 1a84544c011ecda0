/*
 * Binds the layout listing POCs without orders today to typed fields. inflate creates the tree,
 * and bind looks up four required views by id in order, throwing through missing at the first
 * absent one. A binding returned by bind therefore holds no null view.
 */
package sj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.priratra.beesforce.R;

/**
 * View binding for layout/fragment_pocs_without_orders_today: the POCs without orders today
 */
public final class PocsWithoutOrdersTodayBinding implements ViewBinding {
    /**
     * bind assumes a CoordinatorLayout root through its cast; any other root type throws
     * ClassCastException there.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ImageButton goUpButton;
    public final ImageButton imageButtonClose;
    public final RecyclerView recyclerView;

    public PocsWithoutOrdersTodayBinding(CoordinatorLayout rootView, AppBarLayout appBar, ImageButton goUpButton, ImageButton imageButtonClose, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.goUpButton = goUpButton;
        this.imageButtonClose = imageButtonClose;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static PocsWithoutOrdersTodayBinding inflate(LayoutInflater inflater) {
        // Inflates detached and without parent layout params, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static PocsWithoutOrdersTodayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching after inflation keeps bind working on the inflated root, since inflating with
        // attach set would return the parent. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pocs_without_orders_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PocsWithoutOrdersTodayBinding bind(View rootView) {
        // The id variable is updated before each lookup so that missing can name the view that was
        // not found.
        int id = 0;
        id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar == null) {
            return missing(rootView, id);
        }
        id = R.id.go_up_button;
        ImageButton goUpButton = ViewBindings.findChildViewById(rootView, id);
        if (goUpButton == null) {
            return missing(rootView, id);
        }
        id = R.id.imageButton_close;
        ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
        if (imageButtonClose == null) {
            return missing(rootView, id);
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        return new PocsWithoutOrdersTodayBinding((CoordinatorLayout) rootView, appBar, goUpButton, imageButtonClose, recyclerView);
    }

    private static PocsWithoutOrdersTodayBinding missing(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an id these resources do not
        // know. Otherwise the message carries the full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
