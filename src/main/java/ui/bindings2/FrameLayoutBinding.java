/*
 * Wraps a single FrameLayout passed to the constructor and returns it unchanged from getRoot; it
 * holds no child views.
 */
package ui.bindings2;

import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public FrameLayoutBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
