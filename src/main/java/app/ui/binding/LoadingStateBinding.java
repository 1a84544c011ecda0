/*
 * One binding type serves two layouts: a ConstraintLayout card with a CardView accent and a
 * RecyclerView list, and a LinearLayout with an image and BFLoadingDots. Each constructor stamps
 * kind so that getRoot can cast the shared container back to the right type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priratra.ontap.uitoolkit.loading.BFLoadingDots;

public final class LoadingStateBinding implements ViewBinding {
    // 0: ConstraintLayout card variant, 1: LinearLayout loading-dots variant.
    public final int kind;
    public final View accentView;
    public final ViewGroup container;
    public final ViewGroup listContainer;
    /**
     * Typed as View because one variant passes a TextView here and the other passes BFLoadingDots.
     */
    public final View subtitleView;
    public final TextView titleView;

    public LoadingStateBinding(ConstraintLayout container, CardView accentView, RecyclerView listContainer, TextView titleView, TextView subtitleView) {
        this.kind = 0;
        this.container = container;
        this.accentView = accentView;
        this.listContainer = listContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Argument order differs from the other constructor: here the subtitle comes before the title.
     */
    public LoadingStateBinding(LinearLayout container, ImageView accentView, LinearLayout listContainer, BFLoadingDots subtitleView, TextView titleView) {
        this.kind = 1;
        this.container = container;
        this.accentView = accentView;
        this.listContainer = listContainer;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int kind = this.kind;
        ViewGroup container = this.container;
        // Each constructor sets kind and container together, so kind 0 always pairs with a
        // ConstraintLayout and kind 1 with a LinearLayout, and the casts hold.
        switch (kind) {
            case 0:
                return (ConstraintLayout) container;
            default:
                return (LinearLayout) container;
        }
    }
}
