/*
 * Pairs a ConstraintLayout root with the FragmentContainerView inside it, so a host can place
 * fragments in the container and attach the whole layout through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout rootLayout;

    public FragmentContainerBinding(ConstraintLayout rootContainer, FragmentContainerView fragmentContainer) {
        this.rootLayout = rootContainer;
        this.fragmentContainer = fragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // The root, not the fragment container, is returned.
        return this.rootLayout;
    }
}
