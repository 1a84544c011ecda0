/*
 * View binding for a row with a ConstraintLayout root and badge, label and separator views;
 * getRootLayout() and getRoot() both return that same root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class BadgeRowBinding implements ViewBinding {
    // Set by the caller to tell which layout this binding wraps.
    public final int mode;
    public final ConstraintLayout rootLayout;
    public final View badgeView;
    public final TextView labelText;
    public final View separatorView;

    public BadgeRowBinding(ConstraintLayout rootLayout, View badgeView, TextView labelText, View separatorView, int mode) {
        this.mode = mode;
        this.rootLayout = rootLayout;
        this.badgeView = badgeView;
        this.labelText = labelText;
        this.separatorView = separatorView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        int mode = this.mode;
        ConstraintLayout rootLayout = this.rootLayout;
        // Every mode value falls to the default branch, so getRoot() returns rootLayout whatever
        // the caller passed for mode.
        switch (mode) {
            default:
                return rootLayout;
        }
    }
}
