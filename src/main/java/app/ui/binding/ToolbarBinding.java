/*
 * Wraps a toolbar layout's views. bind takes a root that must be a Toolbar, finds its header
 * title, and builds a binding with kind 1 so that getRoot returns the Toolbar; the constructor can
 * also be given a ConstraintLayout root with kind 0.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

public final class ToolbarBinding implements ViewBinding {
    // 0: root is a ConstraintLayout, otherwise a Toolbar.
    public final int kind;
    public final ViewGroup toolbar;
    public final ViewGroup toolbarContainer;
    public final View toolbarHeaderTitle;

    public static ToolbarBinding bind(View rootView) {
        // The cast throws ClassCastException if rootView is not a Toolbar.
        Toolbar toolbar = (Toolbar) rootView;
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_header_title);
        // Fails with the missing id's resource name rather than leaving the title null.
        if (headerTitle == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.toolbar_header_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The same Toolbar fills both toolbar and toolbarContainer, and kind 1 selects the Toolbar
        // branch in getRoot.
        return new ToolbarBinding(toolbar, toolbar, headerTitle, 1);
    }

    public ToolbarBinding(ViewGroup toolbar, ViewGroup toolbarContainer, View toolbarHeaderTitle, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarHeaderTitle = toolbarHeaderTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int kind = this.kind;
        ViewGroup root = this.toolbar;
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (Toolbar) root;
        }
    }
}
