/*
 * Binds the POC orders activity layout. inflate creates the view tree, and bind checks that its
 * one required child, the action bar header, is present before wrapping the root, throwing through
 * missing otherwise.
 */
package sj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.priratra.beesforce.R;
import com.priratra.ontap.common.views.actionbar.CustomActionBarHeader;

/**
 * View binding for layout/activity_poc_order: a POC's orders: the action bar header over the nav host
 */
public final class PocOrderActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CustomActionBarHeader customActionBarHeader;

    public PocOrderActivityBinding(ConstraintLayout rootView, CustomActionBarHeader customActionBarHeader) {
        this.rootView = rootView;
        this.customActionBarHeader = customActionBarHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PocOrderActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PocOrderActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The root is attached afterwards so that bind
        // gets the new root, not the parent. A null parent with attachToParent true makes addView
        // throw.
        View root = inflater.inflate(R.layout.activity_poc_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PocOrderActivityBinding bind(View rootView) {
        int id = 0;
        id = R.id.customActionBarHeader;
        CustomActionBarHeader customActionBarHeader = ViewBindings.findChildViewById(rootView, id);
        if (customActionBarHeader == null) {
            return missing(rootView, id);
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new PocOrderActivityBinding((ConstraintLayout) rootView, customActionBarHeader);
    }

    private static PocOrderActivityBinding missing(View rootView, int id) {
        // Always throws, with the id's full resource name in the message. The return type only
        // lets bind return the call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
