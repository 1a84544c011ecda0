package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * The FrameLayout is the root. The fragment container is held separately.
 */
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
}
