/*
 * Holds two views with no container. The first view doubles as the root that getRoot returns; the
 * second is reached only through its field.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {

    public final View firstView;

    public final View secondView;

    public DividerBinding(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public View getRoot() {
        return firstView;
    }
}
