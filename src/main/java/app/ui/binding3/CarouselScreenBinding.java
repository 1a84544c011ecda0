/*
 * View binding shared by two layouts. The first constructor (mode 0) wraps a carousel screen with
 * a pager, a title, a button, a scroll view and a toolbar. The second (mode 1) wraps the tickets
 * screen with an empty state, a go-up button, a shimmer, a status arrow and a recycler. Fields use
 * common supertypes so both argument sets fit, and the tickets getters cast them back to the mode
 * 1 argument types.
 */
package app.ui.binding3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.priratra.ontap.common.carousel.CarouselViewPager;
import com.priratra.ontap.common.views.state.StateLayout;
import com.priratra.ontap.common.views.toolbar.BeesForceToolBar;
import com.priratra.ontap.uitoolkit.button.BFButton;
import com.facebook.shimmer.ShimmerFrameLayout;

import ui.binding.SyncBinding;

import androidx.viewbinding.ViewBinding;

public final class CarouselScreenBinding implements ViewBinding {
    // Each constructor wraps a different layout; getRoot() picks the root by this value.
    public final int mode;
    public final ConstraintLayout rootLayout;
    /**
     * Holds a FrameLayout in mode 0 and the go-up ImageButton in mode 1.
     */
    public final View scrollContainer;
    /**
     * Holds a ConstraintLayout in mode 0 and, in mode 1, the NestedScrollView that getRoot()
     * returns.
     */
    public final ViewGroup contentView;
    public final ViewGroup bottomBar;
    /**
     * This is an Object because mode 0 stores a CarouselViewPager and mode 1 an
     * SyncBinding. Check mode before casting it.
     */
    public final Object carouselPager;
    public final TextView titleView;
    /**
     * Holds a TextView in mode 0 and a NestedScrollView in mode 1.
     */
    public final View frameLayout;
    /**
     * Holds a BFButton in mode 0 and the ShimmerFrameLayout in mode 1.
     */
    public final ViewGroup scrollView;
    public final View stateContainer;
    public final ViewGroup toolBar;

    public CarouselScreenBinding(
        ConstraintLayout rootLayout,
        FrameLayout scrollContainer,
        ConstraintLayout contentView,
        ConstraintLayout bottomBar,
        CarouselViewPager carouselPager,
        TextView titleView,
        TextView frameLayout,
        BFButton scrollView,
        ScrollView stateContainer,
        BeesForceToolBar toolBar) {
        this.mode = 0;
        this.rootLayout = rootLayout;
        this.scrollContainer = scrollContainer;
        this.contentView = contentView;
        this.bottomBar = bottomBar;
        this.carouselPager = carouselPager;
        this.titleView = titleView;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.stateContainer = stateContainer;
        this.toolBar = toolBar;
    }

    @Override
    public View getRoot() {
        switch (mode) {
            case 0:
                return rootLayout;
            default:
                // Mode 1 also stores a rootLayout, but its root is the NestedScrollView passed as
                // contentView. The cast holds because only the mode 1 constructor reaches this
                // branch.
                return (NestedScrollView) contentView;
        }
    }

    public CarouselScreenBinding(
        NestedScrollView contentView,
        StateLayout bottomBar,
        ImageButton scrollContainer,
        SyncBinding carouselPager,
        NestedScrollView frameLayout,
        ConstraintLayout rootLayout,
        ShimmerFrameLayout scrollView,
        ImageView stateContainer,
        TextView titleView,
        RecyclerView toolBar) {
        // Parameters come in a different order than in the mode 0 constructor, so each argument
        // lands in its field by name, not by position.
        this.mode = 1;
        this.contentView = contentView;
        this.bottomBar = bottomBar;
        this.scrollContainer = scrollContainer;
        this.carouselPager = carouselPager;
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.stateContainer = stateContainer;
        this.titleView = titleView;
        this.toolBar = toolBar;
    }

    // The tickets screen (mode 1) reads its views under their layout names.
    public StateLayout getEmptyState() {
        // The mode 1 constructor takes a StateLayout for bottomBar, so this cast matches what that
        // constructor stored.
        return (StateLayout) bottomBar;
    }

    public ImageButton getGoUpButton() {
        return (ImageButton) scrollContainer;
    }

    public SyncBinding getIncDalnoZo() {
        return (SyncBinding) carouselPager;
    }

    public ShimmerFrameLayout getTicketShimmer() {
        return (ShimmerFrameLayout) scrollView;
    }

    public ImageView getTicketStatusArrow() {
        return (ImageView) stateContainer;
    }

    public TextView getTicketStatusFilter() {
        // Returns titleView without a cast, since it is declared as a TextView in both modes.
        return titleView;
    }

    public RecyclerView getTicketsRecycler() {
        return (RecyclerView) toolBar;
    }
}
