/*
 * Binding used by two layouts. Mode 0 holds a root with an image container and three text views.
 * Mode 1 holds an image, a LinearLayout of representatives, a footer ConstraintLayout and a title.
 * Fields shared by both use loose View types so both constructors can fill them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InfoBannerBinding implements ViewBinding {
    // Tells which of the two constructors built this binding.
    public final int mode;
    public final ConstraintLayout rootLayout;
    public final View imageContainer;
    public final TextView titleText;
    public final View subtitleView;
    public final View footerView;

    /** The sales reps card's representatives container (mode 1's subtitleView). */
    public View getRepresentativesContainer() {
        return subtitleView;
    }

    public InfoBannerBinding(ConstraintLayout rootLayout, View imageContainer, TextView titleText, TextView subtitleView, TextView footerView) {
        this.mode = 0;
        this.rootLayout = rootLayout;
        this.imageContainer = imageContainer;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        int mode = this.mode;
        ConstraintLayout rootLayout = this.rootLayout;
        // No case names a particular mode, so every binding returns rootLayout as its root.
        switch (mode) {
            default:
                return rootLayout;
        }
    }

    /**
     * Arguments arrive in a different order than in the mode 0 constructor, so here subtitleView
     * and footerView receive container views rather than text views.
     */
    public InfoBannerBinding(ConstraintLayout rootLayout, ImageView imageContainer, LinearLayout subtitleView, ConstraintLayout footerView, TextView titleText) {
        this.mode = 1;
        this.rootLayout = rootLayout;
        this.imageContainer = imageContainer;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.titleText = titleText;
    }
}
