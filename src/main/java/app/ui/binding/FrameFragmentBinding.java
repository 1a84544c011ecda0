/*
 * Inflates a layout whose root is a FrameLayout holding a FragmentContainerView, checks that the
 * container exists, and keeps both views so a host can show the root and place fragments in the
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

public final class FrameFragmentBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout root;

    public FrameFragmentBinding(FrameLayout root, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /** Inflates layout/activity_galri_bex, whose root is the FrameLayout. */
    public static FrameFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned View is the layout's own root, which the return
        // later casts to FrameLayout; attaching is a separate step done only when requested.
        View root = inflater.inflate(R.layout.activity_galri_bex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, R.id.fragment_container);
        // A layout without the fragment_container child fails fast, with the missing id's resource
        // name in the message, before any binding is built.
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.fragment_container)));
        }
        return new FrameFragmentBinding((FrameLayout) root, fragmentContainer);
    }
}
