package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

/**
 * The outer FrameLayout is the root, and the FragmentContainerView is kept separately to host
 * fragments.
 */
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
}
