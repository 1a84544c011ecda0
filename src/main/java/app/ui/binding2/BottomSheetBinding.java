/*
 * Stores the bottom sheet's root and three children exactly as passed, doing no lookup. getRoot
 * returns the ConstraintLayout typed as a plain View, so callers needing ConstraintLayout methods
 * read the root field instead.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the visit screen's bottom sheet (visits_bottom_sheet_container of fragment_visit): the
 * visit list, its shimmer and the toolbar above it.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FragmentContainerView visitListContainer;
    public final ShimmerFrameLayout visitListShimmerContainer;
    public final FragmentContainerView visitsToolbarContainer;

    /**
     * The two FragmentContainerView parameters share a type, so visitListContainer and
     * visitsToolbarContainer can be swapped without a compile error. Keep the order matched to
     * each caller.
     */
    public BottomSheetBinding(ConstraintLayout root, FragmentContainerView visitListContainer,
            ShimmerFrameLayout visitListShimmerContainer, FragmentContainerView visitsToolbarContainer) {
        this.root = root;
        this.visitListContainer = visitListContainer;
        this.visitListShimmerContainer = visitListShimmerContainer;
        this.visitsToolbarContainer = visitsToolbarContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
