/*
 * Inflates the task history activity's layout and wraps its FrameLayout root together with the
 * fragment container inside it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priratra.beesforce.R;

public final class FragmentContainerBinding implements ViewBinding {
    public final FrameLayout root;
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding(FrameLayout root, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates layout/activity_task_history, a FrameLayout holding the fragment container.
     */
    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and without attaching, so the caller decides where the root
        // goes.
        View view = inflater.inflate(R.layout.activity_task_history, null, false);
        FragmentContainerView container = ViewBindings.findChildViewById(view, R.id.fragment_container);
        // A layout without fragment_container fails at once, with the full resource name in the
        // message, instead of returning a binding with a null field.
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.fragment_container));
        }
        // The cast assumes the layout root is a FrameLayout, and any other root type throws
        // ClassCastException here.
        return new FragmentContainerBinding((FrameLayout) view, container);
    }
}
